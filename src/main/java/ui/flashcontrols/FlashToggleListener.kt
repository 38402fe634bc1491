package ui.flashcontrols

import android.widget.CompoundButton
import app.preferences.PreferenceWriter
import com.example.callerannouncer.ui.announcer.flashAnnouncer.FlashAnnouncerActivity

/**
 * Handles toggle changes in flash controls
 */
class FlashToggleListener(
    private val activity: FlashAnnouncerActivity,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Type codes choose which preference key a switch writes. TYPE_ALERT_SCREEN and any unlisted
     * value fall to the else branch.
     */
    companion object {
        const val TYPE_MAIN = 0
        const val TYPE_BATTERY = 1
        const val TYPE_REMOVE_CAM = 2
        const val TYPE_WHEN_CAM_REMOVED = 3
        const val TYPE_ALERT_SCREEN = 4
    }

    /**
     * Stores the new state at once, with no permission check, unlike
     * FlashPermissionToggleListener.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            TYPE_MAIN -> {
                PreferenceWriter.putFlag(
                    activity.viewModel.sharedPreferences,
                    "flash_activate",
                    isChecked
                )
            }
            TYPE_BATTERY -> {
                PreferenceWriter.putFlag(
                    activity.viewModel.sharedPreferences,
                    "flash_ringtone_activate",
                    isChecked
                )
            }
            TYPE_REMOVE_CAM -> {
                PreferenceWriter.putFlag(
                    activity.viewModel.sharedPreferences,
                    "flash_vibration_active",
                    isChecked
                )
            }
            TYPE_WHEN_CAM_REMOVED -> {
                PreferenceWriter.putFlag(
                    activity.viewModel.sharedPreferences,
                    "flash_mute_active",
                    isChecked
                )
            }
            else -> {
                // The key is spelled as stored; code that reads it must use the same spelling.
                PreferenceWriter.putFlag(
                    activity.viewModel.sharedPreferences,
                    "flash_scree_on_active",
                    isChecked
                )
            }
        }
    }
}
