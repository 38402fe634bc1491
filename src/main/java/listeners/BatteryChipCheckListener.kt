/*
 * Saves which battery events are announced. Each chip's checked state goes through
 * PreferenceWriter into the battery screen's shared preferences, under the key picked by
 * listenerId: 0 is low, 1 is full, 2 is charger connected and 3 is disconnected.
 */
package listeners

import android.view.KeyEvent
import android.widget.CompoundButton

import com.example.callerannouncer.ui.announcer.batteryAnnouncer.BatteryAnnouncerActivity

import util.PreferenceWriter

/**
 * Ids 0 to 3 each store one battery-event flag and require activity to be a BatteryAnnouncerActivity.
 */
class BatteryChipCheckListener(private val activity: KeyEvent.Callback,private val listenerId:Int):CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Any listenerId outside 0 to 3 matches no branch, and the change is ignored. The cast is
        // repeated in each branch, so a wrong activity type fails only when a chip is toggled.
        when(listenerId){
            0->{
                val activity = activity as BatteryAnnouncerActivity
                PreferenceWriter.putBoolean(activity.viewModel.sharedPreferences,"batteryLowactive",isChecked)
            }
            1->{
                val activity = activity as BatteryAnnouncerActivity
                PreferenceWriter.putBoolean(activity.viewModel.sharedPreferences,"batteryfullactive",isChecked)
            }
            2->{
                val activity = activity as BatteryAnnouncerActivity
                PreferenceWriter.putBoolean(activity.viewModel.sharedPreferences,"batterychargerconnectedactive",isChecked)
            }

            3->{
                val activity = activity as BatteryAnnouncerActivity
                PreferenceWriter.putBoolean(activity.viewModel.sharedPreferences,"batterydisconnectedactive",isChecked)
            }
        }
    }
}
