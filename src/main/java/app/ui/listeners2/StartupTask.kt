package app.ui.listeners2

import android.app.Activity
import androidx.lifecycle.O_2
import androidx.lifecycle.c0_2
import app.compat.PermissionRequester
import app.permission.PermissionUtils
import app.views.CustomView
import app.views.ViewRunnable
import com.example.callerannouncer.ui.announcer.smsAnnuncer.SMSAnnouncerActivity
import com.example.callerannouncer.ui.announcer.whatsAppAnnouncer.WhatsAppAnnouncerActivity
import com.example.callerannouncer.ui.splash.SplashActivity
import app.coroutines.FileDataStore
import java.io.File

class StartupTask(
    private val context: Any,
    private val type: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                // Request code 218 identifies this request in the permission result.
                PermissionRequester.requestPermissions((context as Activity),(PermissionUtils.pendingPermissions.toTypedArray()), 218)
                Unit
            }
            1 -> {
                val smsActivity = (context as SMSAnnouncerActivity).activity
                PermissionUtils.openNotificationSettings(smsActivity)
                Unit
            }
            2 -> {
                val file = (context as FileDataStore<*>).produceFile()
                val absolutePath = file.absolutePath

                // Check and add happen under one lock, so two stores can never both claim the same
                // path. ActionLambda type 2 removes the path again under the same lock.
                synchronized(FileDataStore.lock) {
                    if (FileDataStore.activeFiles.contains(absolutePath)) {
                        error("There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                    }
                    FileDataStore.activeFiles.add(absolutePath)
                }

                file
            }
            3 -> {
                val whatsAppActivity = (context as WhatsAppAnnouncerActivity).activity
                PermissionUtils.openNotificationSettings(whatsAppActivity)
                Unit
            }
            4 -> {
                O_2.h(context as c0_2)
            }
            5 -> {
                val file = (context as () -> Any?)() as File
                val fileName = file.name
                // A name with no dot yields "" and fails. "settings.preferences_pb" passes.
                if (fileName.substringAfterLast('.', "") != "preferences_pb") {
                    error("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
                }
                file
            }
            6 -> {
                (context as SplashActivity).navigateToNextScreen()
                Unit
            }
            else -> {
                val helper = context as CustomView
                // Posting defers the work to the view's message queue rather than running it now.
                helper.post(ViewRunnable(helper, 3))
                Unit
            }
        }
    }
}
