/*
 * A click handler that dismisses one of two shared, statically held dialogs and then runs a
 * callback. Each branch touches the dialog only while the activity is neither finishing nor
 * destroyed, and dismisses it only if it is currently showing. It then clears the holder field and
 * ignores any exception thrown by dismiss. The callback runs in every branch, whether or not
 * anything was dismissed.
 */
package app.dialog.click

import android.app.Activity
import android.view.View
import app.dialog.RatingDialogHolder
import app.dialog.UnlockDialog

// kind selects which shared dialog is dismissed before the callback runs.
class DismissDialogClickListener(
    val activity: Activity,
    val callback: () -> Any?,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Kinds 1 and 2 both dismiss UnlockDialog.dialog; any kind other than 0, 1 or 2 dismisses RatingDialogHolder.dialog.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Guarding on activity state keeps dismiss from running against a window whose
                // activity is going away.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val d = RatingDialogHolder.dialog
                    if (d != null && d.isShowing) {
                        try {
                            RatingDialogHolder.dialog?.dismiss()
                            // The field is cleared only if dismiss returned without throwing. On
                            // an exception the old reference stays in the holder.
                            RatingDialogHolder.dialog = null
                        } catch (_: Exception) {
                        }
                    }
                }
                // The callback still runs when the activity is finishing or no dialog was showing,
                // so it must not assume the dialog is gone.
                callback.invoke()
            }

            1 -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val d = UnlockDialog.dialog
                    if (d != null && d.isShowing) {
                        try {
                            UnlockDialog.dialog?.dismiss()
                            UnlockDialog.dialog = null
                        } catch (_: Exception) {
                        }
                    }
                }
                callback.invoke()
            }

            2 -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val d = UnlockDialog.dialog
                    if (d != null && d.isShowing) {
                        try {
                            UnlockDialog.dialog?.dismiss()
                            UnlockDialog.dialog = null
                        } catch (_: Exception) {
                        }
                    }
                }
                callback.invoke()
            }

            else -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val d = RatingDialogHolder.dialog
                    if (d != null && d.isShowing) {
                        try {
                            RatingDialogHolder.dialog?.dismiss()
                            RatingDialogHolder.dialog = null
                        } catch (_: Exception) {
                        }
                    }
                }
                callback.invoke()
            }
        }
    }
}
