/*
 * Drives the three call announcer sliders: while a thumb moves, the matching label shows the
 * value, and the final value is saved under the type's key only when tracking stops.
 */
package app.ui.listeners2

import android.widget.SeekBar
import app.ui.binding.SettingsBindingBase
import com.example.callerannouncer.ui.announcer.callAnnuncer.CallAnnouncerActivity

class SeekBarListener(
    private val binding: SettingsBindingBase,
    private val activity: CallAnnouncerActivity,
    private val type: Int
) : SeekBar.OnSeekBarChangeListener {

    /**
     * Runs for user and programmatic changes alike; progress 5 on type 0 shows "5 Sec" even though
     * nothing is saved yet.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (type) {
            0 -> binding.initialDelayValueText.text = "$progress Sec"
            1 -> binding.delayValueText.text = "$progress Sec"
            else -> binding.repeatValueText.text = "$progress Times"
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    /**
     * Saving once on release avoids a write per step; progress set from code does not trigger this
     * callback, so it is not stored here.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (type) {
            0 -> activity.viewModel.sharedPreferences.edit().putInt("callinitialdelayforannounce", seekBar!!.progress).apply()
            1 -> activity.viewModel.sharedPreferences.edit().putInt("calldelayannounce", seekBar!!.progress).apply()
            else -> activity.viewModel.sharedPreferences.edit().putInt("callrepatedannounce", seekBar!!.progress).apply()
        }
    }
}
