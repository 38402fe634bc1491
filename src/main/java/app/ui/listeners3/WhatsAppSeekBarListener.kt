/*
 * Drives one slider of the announcer form. Each progress change updates its label, but the value
 * is saved to the activity's preferences only when the drag ends, and the index decides whether it
 * is the delay or the repeat count.
 */
package app.ui.listeners3

import android.widget.SeekBar
import app.ui.binding.FormSlimBinding
import com.example.callerannouncer.ui.announcer.whatsAppAnnouncer.WhatsAppAnnouncerActivity

class WhatsAppSeekBarListener(
    private val binding: FormSlimBinding,
    private val activity: WhatsAppAnnouncerActivity,
    private val index: Int
) : SeekBar.OnSeekBarChangeListener {

    /**
     * Only the label changes while dragging. Index 0 shows seconds in delayValueText, and every other
     * index shows a count in repeatValueText.
     */
    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        when (index) {

            0 -> binding.delayValueText.text = "$progress Sec"

            else -> binding.repeatValueText.text = "$progress Times"
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        when (index) {

            0 -> Unit

            else -> Unit
        }
    }

    /**
     * Saving only on release writes once per drag, and seekBar must be non-null for the !! to
     * pass. For example, progress 5 at index 2 saves 5 under socialrepatedannounce.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (index) {

            0 -> activity.viewModel.preferences
                .edit()
                .putInt(
                    "socialdelayannounce",
                    seekBar!!.progress
                )
                .apply()

            else -> activity.viewModel.preferences
                .edit()
                .putInt(
                    "socialrepatedannounce",
                    seekBar!!.progress
                )
                .apply()
        }
    }
}
