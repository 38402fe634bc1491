/*
 * Screens each call the platform routes to this service on Android 10 and later, and may speak the
 * caller's name for incoming calls. Every screening reloads all settings from shared preferences
 * into public fields and looks the number up in the contacts provider. The saved-contact or
 * unknown-number switch then decides whether to announce. The current ringer mode gates the
 * announcement through a matching switch, and speaking is handed to a coroutine kept in the shared
 * AppHelper.announcementJob slot, which is cancelled before each new launch. Every screened call,
 * announced or not, is answered with a default response.
 */
package com.example.callerannouncer.service

import com.example.callerannouncer.R
import app.feature.AppHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import service.announce.CallAnnounceJob
import android.net.Uri
import android.provider.ContactsContract
import android.telecom.Call
import android.telecom.CallScreeningService
import android.util.Log

class CallService : CallScreeningService() {

    /**
     * The switches and timing values are overwritten from preferences on each onScreenCall, so
     * these initializers only hold until the first screened call.
     */
    var announceEnabled = false
    var announceSavedContacts = false
    var announceUnknownNumbers = false

    var ringtoneModeActive = false
    var vibrationModeActive = false
    var muteModeActive = false

    var initialAnnounceDelay = 3
    var announceDelay = 4
    var announceRepeatCount = 1

    override fun onScreenCall(callDetails: Call.Details) {
        // Call.Details.callDirection needs API 29, so on older versions no setting is read and
        // respondToCall is never reached.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val prefs = applicationContext.getSharedPreferences(
                applicationContext.resources.getString(R.string.sharedPrefKey), MODE_PRIVATE
            )

            announceEnabled = prefs.getBoolean("callannounceractive", false)
            announceSavedContacts = prefs.getBoolean("callsavecontactactive", true)
            announceUnknownNumbers = prefs.getBoolean("callunknownumberactive", true)

            ringtoneModeActive = prefs.getBoolean("call_ringtone_activate", true)
            vibrationModeActive = prefs.getBoolean("call_vibration_active", true)
            muteModeActive = prefs.getBoolean("call_mute_active", true)

            val beforeText = prefs.getString("call_before_text", "Hello")
            val afterText = prefs.getString("call_after_text", "is calling")

            initialAnnounceDelay = prefs.getInt("callinitialdelayforannounce", 3)
            announceDelay = prefs.getInt("calldelayannounce", 3)
            announceRepeatCount = prefs.getInt("callrepatedannounce", 3)

            if (callDetails.callDirection == Call.Details.DIRECTION_INCOMING) {
                if (announceEnabled) {
                    val phoneNumber = callDetails.handle?.schemeSpecificPart
                    Log.e("phoneNumber", phoneNumber.toString())
                    val uri = Uri.withAppendedPath(
                        ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                        Uri.encode(phoneNumber)
                    )
                    val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)
                    val cursor = applicationContext.contentResolver.query(uri, projection, null, null, null)

                    // The name stays as this text when the cursor is null or has no row. The
                    // shouldAnnounce check compares against the same exact string to tell unknown
                    // callers from contacts.
                    var contactName = "Unknown number"
                    cursor?.use {
                        if (it.moveToFirst()) {
                            contactName = it.getString(it.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))
                        }
                    }

                    // For example, an unlisted number with announceUnknownNumbers true gives true,
                    // while a saved contact with announceSavedContacts false gives false.
                    val shouldAnnounce = when {
                        contactName == "Unknown number" && announceUnknownNumbers -> true
                        contactName != "Unknown number" && announceSavedContacts -> true
                        else -> false
                    }

                    if (shouldAnnounce) {
                        announceIfModeAllows(contactName)
                    }
                }
            }

            // A default CallResponse neither blocks, rejects nor silences the call, so screening
            // does not change how the call proceeds.
            val response = CallResponse.Builder().build()
            respondToCall(callDetails, response)
        }
    }

    // Announces only if the setting for the current ringer mode allows it
    fun announceIfModeAllows(message: String) {
        // Branches are tried in the order normal, vibrate, silent. The first match returns early
        // when its switch is off, and a mode matching none of them also returns without speaking.
        when {
            AppHelper.isNormalMode(applicationContext) -> {
                Log.e("appMode", "Ringtone mode")
                if (!ringtoneModeActive) return
            }
            AppHelper.isVibrateMode(applicationContext) -> {
                Log.e("appMode", "vibrate mode")
                if (!vibrationModeActive) return
            }
            AppHelper.isSilentMode(applicationContext) -> {
                Log.e("appMode", "mute mode")
                if (!muteModeActive) return
            }
            else -> return
        }

        speakAnnouncement(message)
    }

    fun speakAnnouncement(message: String) {
        // AppHelper.announcementJob is one shared slot, also used by
        // NotificationCommingService. Cancelling it first keeps a single announcement running at a
        // time.
        AppHelper.announcementJob?.cancel()
        // The job runs in a new scope on the IO dispatcher that is not tied to this service. It
        // lasts until it finishes or a later announcement from either service cancels the slot.
        AppHelper.announcementJob = CoroutineScope(Dispatchers.IO).launch(
            block = CallAnnounceJob(this@CallService, message)
        )
    }
}
