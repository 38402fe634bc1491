package app.dialog.click

import android.app.Activity
import android.view.View
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import app.util.CompatUtils

// kind selects which shared dialog is dismissed before the callback runs.
class DismissDialogClickListener(
    val activity: Activity,
    val callback: () -> Any?,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Kinds 1 and 2 both dismiss c_2.b; any kind other than 0, 1 or 2 dismisses d_2.d.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Dismissing is skipped for a finishing or destroyed activity, and the shared
                // reference is then left set.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val d = CompatUtils.dialog
                    if (d != null && d.isShowing) {
                        try {
                            CompatUtils.dialog?.dismiss()
                            // The reference is cleared only after a successful dismiss; if dismiss
                            // throws, it stays set.
                            CompatUtils.dialog = null
                        } catch (_: Exception) {
                        }
                    }
                }
                // This runs even when the dialog was not showing or the activity is finishing, so
                // the callback is never skipped.
                callback.invoke()
            }

            1 -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val d = c_2.b
                    if (d != null && d.isShowing) {
                        try {
                            c_2.b?.dismiss()
                            c_2.b = null
                        } catch (_: Exception) {
                        }
                    }
                }
                callback.invoke()
            }

            2 -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val d = c_2.b
                    if (d != null && d.isShowing) {
                        try {
                            c_2.b?.dismiss()
                            c_2.b = null
                        } catch (_: Exception) {
                        }
                    }
                }
                callback.invoke()
            }

            else -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val d = d_2.d
                    if (d != null && d.isShowing) {
                        try {
                            d_2.d?.dismiss()
                            d_2.d = null
                        } catch (_: Exception) {
                        }
                    }
                }
                callback.invoke()
            }
        }
    }
}
