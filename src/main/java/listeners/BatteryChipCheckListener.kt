package listeners

import android.view.KeyEvent
import android.widget.CompoundButton

import com.example.callerannouncer.ui.announcer.batteryAnnouncer.BatteryAnnouncerActivity

import util.PreferenceWriter

/**
 * Ids 0 to 3 each store one battery-event flag and require view to be a BatteryAnnouncerActivity.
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
        }
    }
}
