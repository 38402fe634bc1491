/*
 * Keeps the label in step while the user drags, and saves the bar's value into the view model's
 * SharedPreferences when the drag ends: the delay under "smsdelayannounce", the repeats under
 * "smsrepatedannounce".
 */
package smscontrols

import android.widget.SeekBar
import app.ui.binding.FormBinding
import com.example.callerannouncer.ui.announcer.smsAnnuncer.SMSAnnouncerActivity

/**
 * Index 0 drives the SMS delay bar and any other index the repeat bar.
 */
class AnnouncerSeekBarListener(
    private val binding: FormBinding,
    private val activity: SMSAnnouncerActivity,
    private val index: Int
) : SeekBar.OnSeekBarChangeListener {

    /**
     * Only the label follows the drag: "2 Sec" for the delay, "2 Times" for the repeats.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (index) {
            // progress is shown raw, with no unit conversion: 0 reads "0 Sec".
            0 -> binding.delayValueText.text = "$progress Sec"
            else -> binding.repeatValueText.text = "$progress Times"
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    /**
     * The value is stored once, when the drag ends.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (index) {
            // apply() writes asynchronously; a value set with setProgress in code updates the
            // label but is not saved, since only a touch drag reaches onStopTrackingTouch.
            0 -> activity.viewModel.sharedPreferences.edit().putInt("smsdelayannounce", seekBar!!.progress).apply()
            else -> activity.viewModel.sharedPreferences.edit().putInt("smsrepatedannounce", seekBar!!.progress).apply()
        }
    }
}
