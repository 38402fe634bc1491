/*
 * Shows and edits the battery announcer settings: onCreate reads each stored value from the view
 * model's SharedPreferences into the bound views, then attaches listeners that receive the
 * activity (the seek bars and master switch also get the binding) plus an integer index that tells
 * the controls apart. The delay seek bar is capped at 8 and the repeat seek bar at 5 before their
 * progress is restored. Every read goes through the lazily created view model, so nothing here may
 * use it before the activity has its ViewModelStore.
 */
package com.example.callerannouncer.ui.announcer.batteryAnnouncer

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import app.ui.listeners.ClickActionListener
import com.example.callerannouncer.R
import com.example.callerannouncer.databinding.ActivityBatteryAnnouncerBinding
import com.example.callerannouncer.reciver.BatteryReciver
import dagger.hilt.android.AndroidEntryPoint
import listeners.AnnouncerSwitchListener
import listeners.BatteryChipCheckListener
import listeners.BatterySeekBarListener

@AndroidEntryPoint
class BatteryAnnouncerActivity : base.BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var binding: ActivityBatteryAnnouncerBinding
    /**
     * Both are set to this activity in onCreate; reading either before then throws because they
     * are lateinit.
     */
    lateinit var activity: Activity
    lateinit var context: Context

    var batteryReceiver: BatteryReciver? = null

    /**
     * The three lambdas are evaluated only when viewModel is first read, which first happens
     * inside onCreate once the ViewModelStore exists.
     */
    private val viewModelLazy =
        ViewModelLazy(
            BatteryAnnouncerViewModel::class,
            {
                viewModelStore
            },
            {
                defaultViewModelProviderFactory
            },
            {
                defaultViewModelCreationExtras
            }
        )

    // seekbar maximums
    private val delayMax = 8
    private val repeatMax = 5


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_battery_announcer)
        window.statusBarColor = ContextCompat.getColor(
            this,
            R.color.settings_status_color
        )
        activity = this
        context = this

        binding.apply {
            // Maximums are assigned before progress so a stored value above the cap is clamped by
            // the SeekBar, e.g. a stored delay of 10 becomes progress 8.
            delayProgress.max = delayMax
            repeatProgress.max = repeatMax

            delayProgress.progress =
                viewModel.sharedPreferences.getInt("batterydelayannounce", 2)
            repeatProgress.progress =
                viewModel.sharedPreferences.getInt("batteryrepatedannounce", 2)

            // The labels show the stored number with no unit, read again with the same key and the
            // same default of 2 as the seek bar above.
            delayValueText.setText(
                "${viewModel.sharedPreferences.getInt("batterydelayannounce", 2)}"
            )
            repeatValueText.setText(
                "${viewModel.sharedPreferences.getInt("batteryrepatedannounce", 2)}"
            )

            announcerSwitch.isChecked =
                viewModel.sharedPreferences.getBoolean(
                    "batteryannounceractive",
                    false
                )

            lowSwitch.isChecked =
                viewModel.sharedPreferences.getBoolean("batteryLowactive", true)

            fullSwitch.isChecked =
                viewModel.sharedPreferences.getBoolean("batteryfullactive", true)

            chargerSwitch.isChecked =
                viewModel.sharedPreferences.getBoolean("batterychargerconnectedactive", true)

            disconnectedSwitch.isChecked =
                viewModel.sharedPreferences.getBoolean("batterydisconnectedactive", true)


            // Listeners are attached only after every switch and seek bar holds its stored state,
            // so restoring those states above does not fire them.
            closeButton.setOnClickListener(ClickActionListener(this@BatteryAnnouncerActivity, 3))

            delayProgress.setOnSeekBarChangeListener(BatterySeekBarListener(this, this@BatteryAnnouncerActivity, 0))

            repeatProgress.setOnSeekBarChangeListener(BatterySeekBarListener(this, this@BatteryAnnouncerActivity, 1))

            announcerSwitch.setOnCheckedChangeListener(AnnouncerSwitchListener(this@BatteryAnnouncerActivity, this, 0))

            // The four event switches share one listener type and differ only in the index 0 to 3.
            lowSwitch.setOnCheckedChangeListener(BatteryChipCheckListener(this@BatteryAnnouncerActivity, 0))

            fullSwitch.setOnCheckedChangeListener(BatteryChipCheckListener(this@BatteryAnnouncerActivity, 1))

            chargerSwitch.setOnCheckedChangeListener(BatteryChipCheckListener(this@BatteryAnnouncerActivity, 2))

            disconnectedSwitch.setOnCheckedChangeListener(BatteryChipCheckListener(this@BatteryAnnouncerActivity, 3))
        }
    }

    val viewModel: BatteryAnnouncerViewModel by viewModelLazy
}
