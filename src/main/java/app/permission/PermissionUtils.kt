/*
 * Permission and notification helpers that share state through a single object. hasAllPermissions
 * rebuilds pendingPermissions from the lazily built required list, so callers must call it before
 * reading which permissions are missing. The other methods check the notification runtime
 * permission, scan the running services for NotificationCommingService, and open the system
 * notification listener settings screen.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.example.callerannouncer.service.NotificationCommingService
import androidx.core.content.ContextCompat

object PermissionUtils {

    /**
     * Mutable and shared, so its contents reflect only the most recent hasAllPermissions call.
     */
    val pendingPermissions = ArrayList<String>()
    /**
     * The RequiredPermissions function runs once, on the first access of value, and the same array
     * is reused afterwards.
     */
    val requiredPermissions = lazy(RequiredPermissions)

    fun isNotificationPermissionGranted(context: Context): Boolean {
        // Below API 33 there is no runtime notification permission, so those versions always count
        // as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    fun isNotificationServiceRunning(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Since API 26, getRunningServices reports only the caller's own services. The match is by
        // fully qualified class name.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (NotificationCommingService::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }

    fun openNotificationSettings(activity: Activity) {
        try {
            activity.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Log.e("noti", e.message.toString())
        }
    }

    // Collects the missing permissions into pendingPermissions.
    fun hasAllPermissions(context: Context): Boolean {

        // Clearing first keeps permissions found missing by earlier calls from piling up as
        // duplicates.
        pendingPermissions.clear()
        val permissions = requiredPermissions.value
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                pendingPermissions.add(permission)
            }
        }
        Log.e(
            "permission",
            pendingPermissions.toString()
        )
        // Returns true when no permission is missing, which includes an empty required list.
        return pendingPermissions.isEmpty()
    }
}
