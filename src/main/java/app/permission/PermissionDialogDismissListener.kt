package app.permission

import android.app.Activity
import android.view.View
import com.bumptech.glide.f_2
import j4.k_2
import m1.w_2

class PermissionDialogDismissListener(
    val activity: Activity,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // This only dismisses. No callback runs and the reference is not cleared, and any kind
        // other than 0 or 1 targets w_2.c.
        when (kind) {
            0 -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    f_2.e?.dismiss()
                }
            }

            1 -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    k_2.c?.dismiss()
                }
            }

            else -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    w_2.c?.dismiss()
                }
            }
        }
    }
}
