/*
 * Writes a toggle's new checked state straight into the call announcer's shared preferences, with
 * the type code choosing the key, so each switch needs its own instance.
 */
package app.ui.listeners2

import android.widget.CompoundButton
import app.prefs.PreferenceWriter
import com.example.callerannouncer.ui.announcer.callAnnuncer.CallAnnouncerActivity

class PreferenceSwitchListener(
    private val activity: CallAnnouncerActivity,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Codes 4 and above, and negative codes, all fall to the last key.
        when (type) {
            0 -> PreferenceWriter.putBoolean(activity.viewModel.sharedPreferences, "call_ringtone_activate", isChecked)
            1 -> PreferenceWriter.putBoolean(activity.viewModel.sharedPreferences, "call_vibration_active", isChecked)
            2 -> PreferenceWriter.putBoolean(activity.viewModel.sharedPreferences, "call_mute_active", isChecked)
            3 -> PreferenceWriter.putBoolean(activity.viewModel.sharedPreferences, "callsavecontactactive", isChecked)
            else -> PreferenceWriter.putBoolean(activity.viewModel.sharedPreferences, "callunknownumberactive", isChecked)
        }
    }
}
