package app.ui.listeners2

import android.Manifest
import android.content.Context
import app.compat.PermissionRequester
import app.datastore.DataStoreSpec
import app.ui.binding.SettingsBindingBase
import com.example.callerannouncer.ui.announcer.callAnnuncer.CallAnnouncerActivity
import java.io.File

class LazyFileProvider(
    private val type: Int,
    private val primaryContext: Any,
    private val secondaryData: Any
) : () -> Any {

    override fun invoke(): Any {
        when (type) {
            0 -> {
                val binding = primaryContext as SettingsBindingBase
                val activity = secondaryData as CallAnnouncerActivity

                // The switch is turned back off before notification permission is requested with
                // request code 1.
                binding.enabledSwitch.isChecked = false

                PermissionRequester.requestPermissions(activity.activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
                return Unit
            }
            else -> {
                val context = primaryContext as Context
                val spec = secondaryData as DataStoreSpec<*>
                // A spec named "settings" resolves to filesDir/datastore/settings.preferences_pb,
                // which matches the extension StartupTask type 5 requires.
                return File(context.applicationContext.filesDir, "datastore/" + spec.name + ".preferences_pb")
            }
        }
    }
}
