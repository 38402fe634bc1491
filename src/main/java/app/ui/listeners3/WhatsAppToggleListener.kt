/*
 * Saves a switch's checked state at once as a boolean preference through PreferenceWriter, and the
 * index picks the key.
 */
package app.ui.listeners3

import android.widget.CompoundButton
import com.example.callerannouncer.ui.announcer.whatsAppAnnouncer.WhatsAppAnnouncerActivity
import prefs.PreferenceWriter

class WhatsAppToggleListener(
    private val activity: WhatsAppAnnouncerActivity,
    private val index: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        // Indices 0 to 3 map to fixed keys. Any other index, negative ones included, falls through
        // to social_mute_active, so index 7 with isChecked true sets the mute flag to true.
        when (index) {

            0 -> PreferenceWriter.saveBoolean(
                activity.viewModel.preferences,
                "whatsappmessageannounceactive", isChecked
            )

            1 -> PreferenceWriter.saveBoolean(
                activity.viewModel.preferences,
                "whatsappcallernameactive", isChecked
            )

            2 -> PreferenceWriter.saveBoolean(
                activity.viewModel.preferences,
                "social_ringtone_activate", isChecked
            )

            3 -> PreferenceWriter.saveBoolean(
                activity.viewModel.preferences,
                "social_vibration_active", isChecked
            )

            else -> PreferenceWriter.saveBoolean(
                activity.viewModel.preferences,
                "social_mute_active", isChecked
            )
        }
    }
}
