package listeners

import android.view.KeyEvent
import android.widget.CompoundButton

import com.example.callerannouncer.ui.announcer.batteryAnnouncer.BatteryAnnouncerActivity
import com.google.android.material.chip.Chip

import util.PreferenceWriter

/**
 * Ids 0 to 3 each store one battery-event flag and require view to be a BatteryAnnouncerActivity.
 * Any other id requires a Chip.
 */
class BatteryChipCheckListener(private val view: KeyEvent.Callback,private val listenerId:Int):CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(listenerId){
            0->{
                val view = view as BatteryAnnouncerActivity
                PreferenceWriter.putBoolean(view.viewModel.preferences,"batteryLowactive",isChecked)
            }
            1->{
                val view = view as BatteryAnnouncerActivity
                PreferenceWriter.putBoolean(view.viewModel.preferences,"batteryfullactive",isChecked)
            }
            2->{
                val view = view as BatteryAnnouncerActivity
                PreferenceWriter.putBoolean(view.viewModel.preferences,"batterychargerconnectedactive",isChecked)
            }

            3->{
                val view = view as BatteryAnnouncerActivity
                PreferenceWriter.putBoolean(view.viewModel.preferences,"batterydisconnectedactive",isChecked)
            }

            else ->{
                // Forward to the listener registered on the chip
                val listener = (view as Chip).n
                // Nothing is forwarded when the chip has no listener set.
                listener?.onCheckedChanged(buttonView,isChecked)
            }
        }
    }
}
