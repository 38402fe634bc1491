/*
 * Forwards its five arguments unchanged to DialogHelper.showDialog and returns that call's result.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import dialog.DialogHelper

/** The flash screen's name for the permission alert of dialog.DialogHelper. */
object CreateAlertDialog {
    fun createAlert(context: Context, activity: Activity, title: String, message: String, onAllow: () -> Any?) =
        DialogHelper.showDialog(context, activity, title, message, onAllow)
}
