/*
 * Checks for and requests the call-screening role; the returned intent shows the system prompt
 * once an activity starts it for a result.
 */
package service.announce

import android.app.role.RoleManager
import android.content.Intent

/**
 * The call-screening role that CallService needs (API 29 and later).
 */
object RoleRequestHelper {

    fun isRoleHeld(roleManager: RoleManager): Boolean =
        roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)

    fun createRoleRequestIntent(roleManager: RoleManager): Intent =
        roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING)
}
