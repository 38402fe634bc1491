/*
 * Deferred action with no argument, where the type code picks what to do with the captured
 * activity: request the pending permissions, open notification settings from the SMS or WhatsApp
 * screen, or move on from the splash screen.
 */
package app.ui.listeners2

import android.app.Activity
import androidx.core.app.ActivityCompat
import app.permission.PermissionUtils
import com.example.callerannouncer.ui.announcer.smsAnnuncer.SMSAnnouncerActivity
import com.example.callerannouncer.ui.announcer.whatsAppAnnouncer.WhatsAppAnnouncerActivity
import com.example.callerannouncer.ui.splash.SplashActivity

class StartupTask(
    private val context: Any,
    private val type: Int
) : () -> Unit {

    override fun invoke(): Unit {
        return when (type) {
            0 -> {
                // The result is delivered to this activity's permission callback with request code
                // 218.
                ActivityCompat.requestPermissions((context as Activity),(PermissionUtils.pendingPermissions.toTypedArray()), 218)
                Unit
            }
            1 -> {
                val smsActivity = (context as SMSAnnouncerActivity).activity
                PermissionUtils.openNotificationSettings(smsActivity)
                Unit
            }
            3 -> {
                val whatsAppActivity = (context as WhatsAppAnnouncerActivity).activity
                PermissionUtils.openNotificationSettings(whatsAppActivity)
                Unit
            }
            6 -> {
                (context as SplashActivity).navigateToNextScreen()
                Unit
            }
            else -> {
                // Types 2, 4, 5 and any other code do nothing.
                Unit
            }
        }
    }
}
