package app.ui.listeners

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
     * -1 is Activity.RESULT_OK. Any other code switches the announcer off. An OK result switches
     * it on only when all permissions and the role are held, and otherwise leaves the state
     * unchanged.
     */
    override fun onActivityResult(result: ActivityResult) {
        val typedResult = result
        val activity = target as CallAnnouncerActivity
        if (typedResult.resultCode == -1) {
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
