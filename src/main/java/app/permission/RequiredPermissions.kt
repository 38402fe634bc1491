/*
 * Supplies the runtime permissions to request, as a function object that PermissionUtils wraps in
 * lazy.
 */
package app.permission

import android.Manifest
import android.os.Build

object RequiredPermissions : () -> Array<String> {
    override fun invoke(): Array<String> {
        // On API 29 or later the list is phone state plus contacts. Earlier versions get phone
        // state only.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS
            )
        } else {
            arrayOf(Manifest.permission.READ_PHONE_STATE)
        }
    }
}
