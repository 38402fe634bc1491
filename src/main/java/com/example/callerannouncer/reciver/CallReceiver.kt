/*
 * Drives torch alerts for incoming calls from phone-state broadcasts. Each broadcast reloads
 * settings from the shared preferences, then branches on the call state extra. Ringing starts a
 * blink loop chosen by the ringer mode. Answering or ending the call cancels the announcement and
 * blink jobs and turns the torch off. Those jobs are held in AppHelper and FlashAlertHelper, so a
 * later broadcast can cancel them.
 */
package com.example.callerannouncer.reciver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.telephony.TelephonyManager
import android.util.Log
import app.feature.AppHelper
import app.feature.TorchBlinkLoop
import app.feature.TorchBlinkLoopAlt
import app.feature.TorchBlinkLoopSecond
import app.flash.FlashAlertHelper
import com.example.callerannouncer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import speech.Speaker

class CallReceiver : BroadcastReceiver() {


    /**
     * Overwritten from preferences on every broadcast, so it only reflects the setting read for
     * the latest one.
     */
    var announceActive = false




    override fun onReceive(context: Context, intent: Intent) {
        Log.e("FlashAlertService", "Reciver work")
        val action = intent.action
        val sp = context.getSharedPreferences(
            context.resources.getString(R.string.sp_file),
            Context.MODE_PRIVATE
        )

        // Defaults to false, so call alerts stay off until this setting has been saved as true.
        announceActive = sp.getBoolean("callannounceractive", false)

        // The other call settings are read here without being used
        sp.getBoolean("callsavecontactactive", true)

        sp.getBoolean("callunknownumberactive", true)

        sp.getBoolean("call_ringtone_activate", true)

        sp.getBoolean("call_vibration_active", true)

        sp.getBoolean("call_mute_active", true)

        sp.getString("call_before_text", "Hello")

        sp.getString("call_after_text", "is calling")

        sp.getInt("callinitialdelayforannounce", 2)

        sp.getInt("calldelayannounce", 3)

        sp.getInt("callrepatedannounce", 3)


        // A missing state extra matches none of the three branches, so the broadcast is ignored
        // apart from the log and preference reads.
        if (intent.getStringExtra(TelephonyManager.EXTRA_STATE) == TelephonyManager.EXTRA_STATE_RINGING) {

            Log.e("FlashAlertService", "Incoming call")

            if (announceActive) {

                Log.e("FlashAlertService", "Call announcer active")
                // Preferences are loaded into FlashAlertHelper before its flags, such as
                // flashScreenOnActive and the per-mode flags, are read below.
                FlashAlertHelper.loadPreferences(sp)

                // Shared flag raised while ringing; the answered and ended branches lower it again
                // before turning the torch off.
                FlashAlertHelper.torchOn = true

                FlashAlertHelper.checkBattery(context)

                if (!FlashAlertHelper.flashScreenOnActive) {




                    // The else-if chain starts at most one blink loop, each gated by its own
                    // per-mode flag; if no mode matches, none starts.
                    if (AppHelper.isNormalMode(context)) {
                        Log.e("appMode", "Ringtone mode")
                        if (FlashAlertHelper.flashRingtoneActivate) {
                            FlashAlertHelper.blinkJob = CoroutineScope(Dispatchers.IO).launch(
                                block = TorchBlinkLoop(context, 300, 300)
                            )
                        }
                    } else if (AppHelper.isVibrateMode(context)) {
                        Log.e("appMode", "vibrate mode")
                        if (FlashAlertHelper.flashVibrationActive) {
                            FlashAlertHelper.blinkJob = CoroutineScope(Dispatchers.IO).launch(
                                block = TorchBlinkLoopAlt(context, 300, 300)
                            )
                        }
                    } else if (AppHelper.isSilentMode(context)) {
                        Log.e("appMode", "mute mode")
                        if (FlashAlertHelper.flashMuteActive) {
                            FlashAlertHelper.blinkJob = CoroutineScope(Dispatchers.IO).launch(
                                block = TorchBlinkLoopSecond(context, 300, 300)
                            )
                        }
                    }
                }

                // Logs the ringer mode again, whether or not flash screen mode skipped the blink
                // loop above.
                if (AppHelper.isNormalMode(context)) {
                    Log.e("appMode", "Ringtone mode")
                } else if (AppHelper.isVibrateMode(context)) {
                    Log.e("appMode", "vibrate mode")
                } else if (AppHelper.isSilentMode(context)) {
                    Log.e("appMode", "mute mode")
                }

            }

        } else if (intent.getStringExtra(
                TelephonyManager.EXTRA_STATE
            ) == TelephonyManager.EXTRA_STATE_OFFHOOK
        ) {
            Log.e("FlashAlertService", "Call answered")
            AppHelper.announcementJob?.cancel()
            FlashAlertHelper.torchOn = false
            FlashAlertHelper.turnOffTorch(context)
            // Runs after the torch is switched off; the idle branch repeats this same cleanup.
            FlashAlertHelper.blinkJob?.cancel()

            val textToSpeech: TextToSpeech? = Speaker.textToSpeech
            // Speech is stopped only on answer, and only when the engine exists and is speaking;
            // Speaker is then reset.
            if (textToSpeech != null && textToSpeech.isSpeaking) {
                textToSpeech.stop()
                Speaker.reset()
            }
        } else if (intent.getStringExtra(
                TelephonyManager.EXTRA_STATE
            ) == TelephonyManager.EXTRA_STATE_IDLE
        ) {
            Log.e("FlashAlertService", "Call ended")
            // Same cleanup as on answer, but any ongoing speech is left running.
            AppHelper.announcementJob?.cancel()
            FlashAlertHelper.torchOn = false
            FlashAlertHelper.turnOffTorch(context)
            FlashAlertHelper.blinkJob?.cancel()
        }
    }

}
