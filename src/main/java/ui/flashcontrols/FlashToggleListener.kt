/*
 * Maps each flash option switch to one boolean preference and stores the new checked state on
 * every change, with no permission checks. The type code fixed at construction picks the key, and
 * every write goes through PreferenceWriter.putFlag into the activity view model's shared
 * preferences. The stored flag therefore follows the switch whether it was toggled by the user or
 * set in code.
 */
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
     * Type codes choose which preference key a switch writes. TYPE_SCREEN_ON and any unlisted
     * value fall to the else branch.
     */
    companion object {
        const val TYPE_MAIN = 0
        const val TYPE_RINGTONE = 1
        const val TYPE_VIBRATION = 2
        const val TYPE_MUTE = 3
        const val TYPE_SCREEN_ON = 4
    }

    /**
     * Example: a listener built with TYPE_MUTE sets flash_mute_active to true when its switch is
     * checked and to false when it is unchecked.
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
            TYPE_RINGTONE -> {
                PreferenceWriter.putFlag(
                    activity.viewModel.sharedPreferences,
                    "flash_ringtone_activate",
                    isChecked
                )
            }
            TYPE_VIBRATION -> {
                PreferenceWriter.putFlag(
                    activity.viewModel.sharedPreferences,
                    "flash_vibration_active",
                    isChecked
                )
            }
            TYPE_MUTE -> {
                PreferenceWriter.putFlag(
                    activity.viewModel.sharedPreferences,
                    "flash_mute_active",
                    isChecked
                )
            }
            else -> {
                PreferenceWriter.putFlag(
                    activity.viewModel.sharedPreferences,
                    "flash_scree_on_active",
                    isChecked
                )
            }
        }
    }
}
