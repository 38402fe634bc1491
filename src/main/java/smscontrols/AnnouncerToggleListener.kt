/*
 * Writes each switch's new state straight into the view model's SharedPreferences through
 * PreferenceWriter, one key per index, with no other side effect.
 */
package smscontrols

import android.widget.CompoundButton
import app.preferences.PreferenceWriter
import com.example.callerannouncer.ui.announcer.smsAnnuncer.SMSAnnouncerActivity

/**
 * One listener per SMS mode switch; the index picks the key. Any index outside 0–3 writes the
 * mute key.
 */
class AnnouncerToggleListener(
    private val activity: SMSAnnouncerActivity,
    private val index: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The listener also fires on setChecked calls made in code, so restoring a switch writes
        // the same value back; index 7, for example, would land on "sms_mute_active".
        when (index) {
            0 -> PreferenceWriter.putBoolean(activity.viewModel.sharedPreferences, "smsmessagetitle", isChecked)
            1 -> PreferenceWriter.putBoolean(activity.viewModel.sharedPreferences, "smsmessagecontent", isChecked)
            2 -> PreferenceWriter.putBoolean(activity.viewModel.sharedPreferences, "sms_ringtone_activate", isChecked)
            3 -> PreferenceWriter.putBoolean(activity.viewModel.sharedPreferences, "sms_vibration_active", isChecked)
            else -> PreferenceWriter.putBoolean(activity.viewModel.sharedPreferences, "sms_mute_active", isChecked)
        }
    }
}
