/*
 * Tracks the two flash seek bars, blink count and battery level: the label is refreshed on every
 * progress change, and the value is saved to shared preferences only when the touch ends, so one
 * drag makes one write. The type code picks the bar, and any value other than TYPE_BLINK_TONE acts
 * as the battery bar.
 */
package ui.flashcontrols

import android.widget.SeekBar
import app.ui.binding.PreferencesBindingBase
import com.example.callerannouncer.ui.announcer.flashAnnouncer.FlashAnnouncerActivity

/**
 * Handles progress changes in flash SeekBar controls
 */
class FlashSeekBarListener(
    private val type: Int,
    private val binding: PreferencesBindingBase,
    private val activity: FlashAnnouncerActivity
) : SeekBar.OnSeekBarChangeListener {

    companion object {
        const val TYPE_BLINK_TONE = 0
        const val TYPE_BATTERY_LEVEL = 1
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (type) {
            TYPE_BLINK_TONE -> {
                // fromUser is not checked, so setting progress in code also updates the label;
                // progress 5 shows "5 Times", and on the battery bar 20 shows "20%".
                binding.blinkCountText.text = "$progress Times"
            }
            else -> {
                binding.batteryLevelText.text = "$progress%"
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        when (type) {
            TYPE_BLINK_TONE -> {
            }
            else -> {
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (type) {
            TYPE_BLINK_TONE -> {
                // apply() writes asynchronously; the key flash_blink_tone_duration holds the raw
                // progress value as an Int.
                activity.viewModel.sharedPreferences.edit().putInt(
                    "flash_blink_tone_duration",
                    seekBar!!.progress
                ).apply()
            }
            else -> {
                activity.viewModel.sharedPreferences.edit().putInt(
                    "flash_battery_bleow",
                    seekBar!!.progress
                ).apply()
            }
        }
    }
}
