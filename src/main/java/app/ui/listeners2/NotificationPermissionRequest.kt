/*
 * A no-argument action whose effect is picked by type when it is invoked. Only type 0 acts,
 * reading a settings binding and the call announcer screen from its two loosely typed arguments.
 * Any other type returns without doing anything.
 */
package app.ui.listeners2

import android.Manifest
import android.content.Context
import androidx.core.app.ActivityCompat
import app.ui.binding.SettingsBindingBase
import com.example.callerannouncer.ui.announcer.callAnnuncer.CallAnnouncerActivity

class NotificationPermissionRequest(
    private val type: Int,
    private val primaryContext: Any,
    private val secondaryData: Any
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                // Wrong argument types throw ClassCastException here, before the switch changes.
                val binding = primaryContext as SettingsBindingBase
                val activity = secondaryData as CallAnnouncerActivity

                // The switch is turned back off before notification permission is requested with
                // request code 1.
                binding.enabledSwitch.isChecked = false

                ActivityCompat.requestPermissions(activity.activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
                return Unit
            }
            else -> {
            }
        }
    }
}
