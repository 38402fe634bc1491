package com.example.callerannouncer.reciver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import app.feature.AppHelper
import battery.announce.BatteryAnnounceJob
import com.example.callerannouncer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Speaks battery events. Every setting is reloaded from preferences on each broadcast, so the
 * initial values here are always overwritten. For example, delayAnnounce starts at 4 but is read
 * with a default of 3.
 */
class BatteryReciver : BroadcastReceiver() {

    var announceActive = false
    var lowEnabled = false
    var fullEnabled = false
    var chargerEnabled = false
    var disconnectedEnabled = false
    var delayAnnounce = 4
    var repeatAnnounce = 1
    // Set once the low or full message has been spoken, and cleared when that state ends, so each
    // is spoken once per crossing.
    var lowAnnounced = false
    var fullAnnounced = false

    override fun onReceive(context: Context, intent: Intent) {

        val level = intent.getIntExtra(
            BatteryManager.EXTRA_LEVEL,
            -1
        )

        val status = intent.getIntExtra(
            BatteryManager.EXTRA_STATUS,
            -1
        )

        val scale = intent.getIntExtra(
            BatteryManager.EXTRA_SCALE,
            -1
        )

        // Float division keeps fractions: level 15 with scale 200 gives 7.5, where integer
        // division would give 0.
        val batteryPct = level.toFloat() / scale * 100

        val sp = context.getSharedPreferences(
            context.resources.getString(
                R.string.sp_file
            ),
            Context.MODE_PRIVATE
        )

        // The master switch defaults to off. The per-event switches default to on, so they only
        // matter once it is enabled.
        announceActive = sp.getBoolean("batteryannounceractive", false)

        lowEnabled = sp.getBoolean("batteryLowactive", true)

        fullEnabled = sp.getBoolean("batteryfullactive", true)

        chargerEnabled = sp.getBoolean("batterychargerconnectedactive", true)

        disconnectedEnabled = sp.getBoolean("batterydisconnectedactive", true)

        delayAnnounce = sp.getInt("batterydelayannounce", 3)

        repeatAnnounce = sp.getInt("batteryrepatedannounce", 3)

        if (announceActive) {

            when (intent.action) {
                Intent.ACTION_POWER_CONNECTED -> {
                    if (chargerEnabled) {
                        speak("Charger connected")
                    }
                }

                Intent.ACTION_POWER_DISCONNECTED -> {
                    if (disconnectedEnabled) {
                        speak("Charger disconnected")
                    }
                }

                Intent.ACTION_BATTERY_CHANGED -> {

                    if (batteryPct <= 20) {
                        if (lowEnabled && !lowAnnounced) {
                            speak("Battery low, ${batteryPct.toInt()} percent remaining")
                            lowAnnounced = true
                        }
                    } else {
                        lowAnnounced = false
                    }

                    if (status == BatteryManager.BATTERY_STATUS_FULL) {
                        if (fullEnabled && !fullAnnounced) {
                            speak("Battery fully charged")
                            fullAnnounced = true
                        }
                    } else {
                        fullAnnounced = false
                    }
                }
            }
        }
    }

    /**
     * Cancels the previous announcement job before starting a new one on the main dispatcher, so
     * only the newest message runs. The job is stored in AppHelper.announcementJob.
     */
    fun speak(message: String) {

        AppHelper.announcementJob?.cancel()

        AppHelper.announcementJob = CoroutineScope(
            Dispatchers.Main
        ).launch(
            block = BatteryAnnounceJob(
                reciver = this,
                text = message
            )
        )
    }

}
