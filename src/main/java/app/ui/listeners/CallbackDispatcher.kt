package app.ui.listeners

import android.app.Activity
import com.example.callerannouncer.ui.announcer.callAnnuncer.CallAnnouncerActivity
import app.permission.PermissionUtils
import service.announce.RoleRequestHelper
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult

/**
 * Role-request result callback of [target], a CallAnnouncerActivity; [kind] is not read.
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : ActivityResultCallback<ActivityResult> {
    /**
     * Any code but Activity.RESULT_OK switches the announcer off. An OK result switches
     * it on only when all permissions and the role are held, and otherwise leaves the state
     * unchanged.
     */
    override fun onActivityResult(result: ActivityResult) {
        val activity = target as CallAnnouncerActivity
        if (result.resultCode == Activity.RESULT_OK) {
            val hasPermissions = PermissionUtils.hasAllPermissions(activity.context)
            if (hasPermissions) {
                val isRoleAvailable = RoleRequestHelper.isRoleHeld(activity.roleManager!!)
                if (isRoleAvailable) {
                    activity.viewModel.setAnnouncerActive(true)
                    activity.binding.enabledSwitch.setChecked(true)
                }
            }
        } else {
            activity.viewModel.setAnnouncerActive(false)
            activity.binding.enabledSwitch.setChecked(false)
        }
    }
}
