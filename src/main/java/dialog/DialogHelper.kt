/*
 * Builds one alert dialog, parks it in the shared DialogHolder slot, and shows it only while the
 * activity is still alive.
 */
package dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import app.ui.dialog.DialogHolder

/**
 * The permission explanation dialog of the announcer screens: a title, a message, and an OK that
 * runs [onAllow] (request the permission or open the settings screen that grants it). Cancel only
 * closes it. The dialog is kept in DialogHolder so a permission result can dismiss it.
 */
object DialogHelper {

    /**
     * context builds the dialog, and activity is used only for the finishing and destroyed check.
     */
    fun showDialog(
        context: Context,
        activity: Activity,
        title: String,
        message: String,
        onAllow: () -> Any?
    ) {
        // The dialog is stored before the liveness check, so the slot holds it even when it is
        // never shown.
        DialogHolder.dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onAllow() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // Showing a dialog on a finishing or destroyed activity throws.
        if (!activity.isFinishing && !activity.isDestroyed) {
            DialogHolder.dialog?.show()
        }
    }
}
