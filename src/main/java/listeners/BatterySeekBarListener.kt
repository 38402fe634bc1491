/*
 * Drives the battery screen's two seek bars: listenerId 0 is the announce delay and any other id
 * is the repeat value. While the thumb moves, the matching label shows the current progress. The
 * value is stored in the view model's shared preferences only when a touch drag ends, so each drag
 * causes one write.
 */
package listeners

import android.widget.SeekBar

import com.example.callerannouncer.ui.announcer.batteryAnnouncer.BatteryAnnouncerActivity

import binding.ActivityBatteryAnnouncerBinding

class BatterySeekBarListener(private val binding:ActivityBatteryAnnouncerBinding,private val activity: BatteryAnnouncerActivity, private val listenerId:Int):SeekBar.OnSeekBarChangeListener{
    override fun onProgressChanged(seekBar: SeekBar?,progress: Int, fromUser: Boolean) {
        when(listenerId){
            0->{
                binding.delayValueText.text = progress.toString()
            }
            else-> {
                binding.repeatValueText.text = progress.toString()
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        when (listenerId){
            else->{}
        }
    }

    /**
     * Only a finished touch drag saves the value. Progress set from code updates the label through
     * onProgressChanged but writes nothing.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        when(listenerId){
            0->{
                activity.viewModel.sharedPreferences.edit().putInt("batterydelayannounce",seekBar.progress).apply();
            }
            else->{
                activity.viewModel.sharedPreferences.edit().putInt("batteryrepatedannounce",seekBar.progress).apply();
            }
        }
    }
}
