/*
 * Dismisses the dialog in DialogHolder when the view is clicked, but only while the activity is
 * neither finishing nor destroyed. All three kind branches run identical code, so kind does not
 * change the outcome.
 */
package app.permission

import android.app.Activity
import android.view.View
import app.ui.dialog.DialogHolder

class PermissionDialogDismissListener(
    val activity: Activity,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // This only dismisses. No callback runs and the reference is not cleared.
        when (kind) {
            0 -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // Unlike the dialog click listeners, this does not check isShowing. The safe
                    // call skips a null holder.
                    DialogHolder.dialog?.dismiss()
                }
            }

            1 -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    DialogHolder.dialog?.dismiss()
                }
            }

            else -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    DialogHolder.dialog?.dismiss()
                }
            }
        }
    }
}
