/*
 * Runs onSetPermission, then dismisses the dialog in DialogHolder. No activity-state check is
 * made, and every kind branch behaves the same.
 */
package app.permission

import android.view.View
import app.ui.dialog.DialogHolder

class PermissionGrantClickListener(
    val onSetPermission: () -> Any?,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (kind) {
            0 -> {
                // The callback runs before dismiss. If it throws, the dialog is left open.
                onSetPermission.invoke()
                DialogHolder.dialog?.dismiss()
            }

            1 -> {
                onSetPermission.invoke()
                DialogHolder.dialog?.dismiss()
            }

            else -> {
                onSetPermission.invoke()
                DialogHolder.dialog?.dismiss()
            }
        }
    }
}
