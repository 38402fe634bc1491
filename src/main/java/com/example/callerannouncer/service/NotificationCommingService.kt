/*
 * Listens to posted notifications and speaks new messages from the two messaging packages it
 * checks or from the default SMS app. Each post reloads the mode and text settings from shared
 * preferences. A post time not yet seen is then recorded in notifiedPostTimes, so the same
 * notification is handled once until it is removed. The ringer mode and per-mode switches decide
 * whether announceSocialNotification or announceSmsNotification runs. Those build the spoken text
 * and start a job, most of them through the AppHelper.announcementJob slot shared with
 * CallService, cancelling the previous job first. A flash alert check follows any newly recorded
 * post.
 */
package com.example.callerannouncer.service

import com.example.callerannouncer.R
import speech.Speaker
import app.feature.AppHelper
import app.flash.FlashAlertHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import service.announce.NotificationAnnounceJob
import service.announce.NotificationCountJob
import service.announce.NotificationLoopJob
import service.announce.NotificationRepeatJob
import announce.WhatsAppMessageJob
import android.app.Notification
import android.provider.Telephony
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

class NotificationCommingService : NotificationListenerService() {

    var smsAnnouncerActive = false
    var smsMessageTitleActive = false
    var smsMessageContentActive = false
    var socialAnnouncerActive = false
    var whatsappMessageAnnounceActive = false
    var whatsappCallerNameActive = false

    var smsRingtoneActive = false
    var smsVibrationActive = false
    var smsMuteActive = false

    var socialRingtoneActive = false
    var socialVibrationActive = false
    var socialMuteActive = false

    // Post times of notifications that were already handled
    val notifiedPostTimes = HashSet<String>()

    /**
     * The SMS pair is read only when an SMS post is handled, and the social pair only when a
     * social post is handled, so each keeps its last loaded value in between.
     */
    var repeatAnnounce = 1
    var delayAnnounce = 1
    var socialAnnounceDelay = 3
    var socialRepeatCount = 1

    /**
     * These texts are reloaded on every post, before the package checks, so they are current
     * whenever an announce method builds its string.
     */
    var callAfterText = ""
    var smsBeforeText = ""
    var smsAfterText = ""
    var socialBeforeText = ""
    var socialAfterText = ""

    override fun onNotificationPosted(newNotification: StatusBarNotification) {
        val isWhatsApp = newNotification.packageName == "com.whatsapp" ||
                newNotification.packageName == "com.whatsapp.w4b"
        // The default SMS package is looked up on each post, so a change of default SMS app
        // applies from the next notification.
        val isDefaultSmsApp = newNotification.packageName == Telephony.Sms.getDefaultSmsPackage(this)

        val prefs = baseContext.getSharedPreferences(
            baseContext.resources.getString(R.string.sharedPrefKey), MODE_PRIVATE
        )

        smsRingtoneActive = prefs.getBoolean("sms_ringtone_activate", true)
        smsVibrationActive = prefs.getBoolean("sms_vibration_active", true)
        smsMuteActive = prefs.getBoolean("sms_mute_active", true)

        socialRingtoneActive = prefs.getBoolean("social_ringtone_activate", true)
        socialVibrationActive = prefs.getBoolean("social_vibration_active", true)
        socialMuteActive = prefs.getBoolean("social_mute_active", true)

        smsBeforeText = prefs.getString("sms_before_text", "You have a new message from")
            .toString()
        smsAfterText = prefs.getString("sms_after_text", "and the message is")
            .toString()

        socialBeforeText = prefs.getString("social_before_text", "You have a new message from")
            .toString()
        socialAfterText = prefs.getString("social_after_text", "and the message is")
            .toString()

        val beforeText = prefs.getString("call_before_text", "Hello")
        callAfterText = prefs.getString("call_after_text", "is calling")
            .toString()

        // Messaging packages are checked before the SMS app. The key is the post time in
        // milliseconds as text, so 1234 becomes "1234". The key is added even when announcing is
        // switched off, so a later post with the same post time is ignored until
        // onNotificationRemoved drops it.
        when {
            isWhatsApp && !notifiedPostTimes.contains(newNotification.postTime.toString()) -> {
                notifiedPostTimes.add(newNotification.postTime.toString())

                // Social switches and counts are read only in this branch, after the post time has
                // been recorded.
                socialAnnouncerActive = prefs.getBoolean("socialannounceractive", false)
                whatsappMessageAnnounceActive = prefs.getBoolean("whatsappmessageannounceactive", true)
                whatsappCallerNameActive = prefs.getBoolean("whatsappcallernameactive", true)

                socialRepeatCount = prefs.getInt("socialrepatedannounce", 3)
                socialAnnounceDelay = prefs.getInt("socialdelayannounce", 3)

                // Only the first matching ringer mode is considered. If its switch is off, or no
                // mode matches, nothing is spoken, but the flash check still runs.
                if (socialAnnouncerActive) {
                    if (AppHelper.isNormalMode(baseContext)) {
                        if (socialRingtoneActive) {
                            announceSocialNotification(newNotification)
                        }
                    } else if (AppHelper.isVibrateMode(baseContext)) {
                        if (socialVibrationActive) {
                            announceSocialNotification(newNotification)
                        }
                    } else if (AppHelper.isSilentMode(baseContext) && socialMuteActive) {
                        announceSocialNotification(newNotification)
                    }
                }
            }

            // This branch shares the dedup key with the social branch, so a post time already
            // recorded there also blocks an SMS post with the identical time.
            isDefaultSmsApp && !notifiedPostTimes.contains(newNotification.postTime.toString()) -> {
                notifiedPostTimes.add(newNotification.postTime.toString())

                smsAnnouncerActive = prefs.getBoolean("smsannounceractive", false)
                smsMessageTitleActive = prefs.getBoolean("smsmessagetitle", true)
                smsMessageContentActive = prefs.getBoolean("smsmessagecontent", true)

                delayAnnounce = prefs.getInt("smsdelayannounce", 1)
                repeatAnnounce = prefs.getInt("smsrepatedannounce", 1)

                if (smsAnnouncerActive) {
                    if (AppHelper.isNormalMode(baseContext)) {
                        if (smsRingtoneActive) {
                            announceSmsNotification(newNotification)
                        }
                    } else if (AppHelper.isVibrateMode(baseContext)) {
                        if (smsVibrationActive) {
                            announceSmsNotification(newNotification)
                        }
                    } else if (AppHelper.isSilentMode(baseContext) && smsMuteActive) {
                        announceSmsNotification(newNotification)
                    }
                }
            }
            else -> return
        }
        // Reached only after one of the two branches recorded a new post time, whether or not
        // anything was announced; other packages and repeated post times return earlier.
        FlashAlertHelper.triggerFlashIfNeeded(baseContext, prefs)
    }

    override fun onNotificationRemoved(notification: StatusBarNotification?) {
        super.onNotificationRemoved(notification)
        if (notification != null) {
            // Removing the key lets a later notification with the same post time be handled again;
            // otherwise the set keeps every handled post time.
            notifiedPostTimes.remove(notification.postTime.toString())
        }
    }

    fun announceSocialNotification(newNotification: StatusBarNotification) {
        // A notification with ticker text is never spoken here; it only cancels whatever
        // announcement is running in the shared slot.
        val notif = newNotification.notification ?: return
        when {
            notif.tickerText != null -> {
                AppHelper.announcementJob?.cancel()
            }
            else -> {
                val extras = newNotification.notification.extras
                val title = extras.getString(Notification.EXTRA_TITLE)
                val text = extras.getCharSequence(Notification.EXTRA_TEXT)

                // Without both a title and a text nothing happens. The checks run in order: title
                // filter first, then incoming call, then ongoing call, then messages.
                if (title != null && text != null) {
                    when {
                        // Notifications titled with the app name itself or the backup status are
                        // skipped.
                        title == "WhatsApp" || title == "Backup in progress" -> return

                        // For an incoming call the title is taken as the caller. For example,
                        // title "Caller" and callAfterText "is calling" give "Caller\n is
                        // calling".
                        text.contains("Incoming voice call") || text.contains("Incoming video call") -> {
                            if (whatsappCallerNameActive) {
                                val announcement = "$title\n $callAfterText"
                                AppHelper.announcementJob?.cancel()
                                AppHelper.announcementJob = CoroutineScope(Dispatchers.IO).launch(
                                    block = NotificationCountJob(this@NotificationCommingService, announcement)
                                )
                            }
                        }

                        text.contains("Ongoing voice call") || text.contains("Ongoing video call") -> {
                            // When the text shows an ongoing call, speech that is still playing is
                            // stopped and Speaker is reset before the shared job is cancelled.
                            Speaker.textToSpeech?.takeIf { it.isSpeaking }?.let {
                                it.stop()
                                Speaker.reset()
                            }
                            AppHelper.announcementJob?.cancel()
                        }
                        // Any remaining text other than the outgoing call statuses is treated as a
                        // chat message.
                        !(text.contains("Calling…") || text.contains("Ringing…")) -> {
                            if (whatsappMessageAnnounceActive) {

                                // With the default texts, title "Caller" and text "Hi" give
                                // "WhatsApp\n You have a new message from \n Caller\n and the
                                // message is \n Hi".
                                val announcement = buildString {
                                    append("WhatsApp\n ").append(socialBeforeText)
                                    append(" \n ").append(title).append("\n ")
                                    append(socialAfterText).append(" \n ").append(text)
                                }
                                // This job is not stored in announcementJob. Later
                                // announcements cannot cancel it, and it does not cancel the
                                // current one.
                                CoroutineScope(Dispatchers.IO).launch(
                                    block = WhatsAppMessageJob(announcement)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    fun announceSmsNotification(newNotification: StatusBarNotification) {
        val extras = newNotification.notification.extras
        val title = extras.getString(Notification.EXTRA_TITLE)
        val text = extras.getCharSequence(Notification.EXTRA_TEXT)

        if (title != null && text != null) {
            // The title and content switches choose both parts, title only, or content only, each
            // with its own job class; with both off nothing is spoken.
            when {
                smsMessageTitleActive && smsMessageContentActive -> {
                    // With the default texts, title "Caller" and text "Hi" give "You have a new
                    // message from\n Caller \nand the message is\n Hi".
                    val announcement = smsBeforeText + "\n " + title + " \n" + smsAfterText + "\n " + text.toString()
                        AppHelper.announcementJob?.cancel()
                        AppHelper.announcementJob = CoroutineScope(Dispatchers.IO).launch(
                            block = NotificationAnnounceJob(this@NotificationCommingService, announcement)
                        )
                }
                smsMessageTitleActive -> {
                    val announcement = "SMS from\n $title"
                        AppHelper.announcementJob?.cancel()
                        AppHelper.announcementJob = CoroutineScope(Dispatchers.IO).launch(
                            block = NotificationRepeatJob(this@NotificationCommingService, announcement)
                        )
                }
                smsMessageContentActive -> {
                    val announcement = "the message is\n ${text.toString()}"
                        AppHelper.announcementJob?.cancel()
                        AppHelper.announcementJob = CoroutineScope(Dispatchers.IO).launch(
                            block = NotificationLoopJob(this@NotificationCommingService, announcement)
                        )
                }
            }
        }
    }

}
