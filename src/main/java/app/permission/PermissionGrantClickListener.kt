package app.permission

import android.view.View
import com.bumptech.glide.f_2
import j4.k_2
import m1.w_2

class PermissionGrantClickListener(
    val onSetPermission: () -> Unit,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (kind) {
            0 -> {
                // The permission action runs first, and the dismiss that follows has no
                // activity-state check.
                onSetPermission.invoke()
                f_2.e?.dismiss()
            }

            1 -> {
                onSetPermission.invoke()
                k_2.c?.dismiss()
            }

            else -> {
                onSetPermission.invoke()
                w_2.c?.dismiss()
            }
        }
    }
}
