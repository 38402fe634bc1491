/*
 * Robolectric tests that drive the five announcer settings screens through their views and check
 * them against the shared preferences file. Each test seeds a few keys with values unlike the
 * defaults and opens the activity. It compares the seek bars, labels and switches with what was
 * seeded, or with defaults where nothing was, then clicks, drags and edits and reads the keys
 * back. The helpers toggles and slides pair each view with the key it should write, so one call
 * both acts and asserts. setUp empties the file and the static DialogHolder before every test, and
 * the last test walks the permission gates on the call, battery and SMS master switches.
 */
package com.example.callerannouncer

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_PHONE_STATE
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Application
import android.app.role.RoleManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TextView
import app.feature.AppHelper
import app.ui.dialog.DialogHolder
import com.example.callerannouncer.reciver.BatteryReciver
import com.example.callerannouncer.service.NotificationCommingService
import com.example.callerannouncer.ui.announcer.batteryAnnouncer.BatteryAnnouncerActivity
import com.example.callerannouncer.ui.announcer.callAnnuncer.CallAnnouncerActivity
import com.example.callerannouncer.ui.announcer.flashAnnouncer.FlashAnnouncerActivity
import com.example.callerannouncer.ui.announcer.smsAnnuncer.SMSAnnouncerActivity
import com.example.callerannouncer.ui.announcer.whatsAppAnnouncer.WhatsAppAnnouncerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The five announcer settings screens: each shows what the app's preferences file holds
 * and stores every change under the key its service or receiver reads; the permission gates.
 */
@RunWith(RobolectricTestRunner::class)
class AnnouncerScreensTest {
    private lateinit var app: Application
    private lateinit var prefs: SharedPreferences

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        prefs = app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        // commit clears at once, so each test starts with no keys and every unseeded view shows
        // its screen's default.
        prefs.edit().clear().commit()
        // DialogHolder.dialog is static and outlives an activity; the permission test reads it
        // with !!, so a dialog left by an earlier test must not linger.
        DialogHolder.dialog = null
    }

    /**
     * setup() runs create, start, resume and visible, so the binding, the listeners and the
     * screen's first read of prefs are all done when the activity is returned.
     */
    private inline fun <reified T : Activity> open(): T = Robolectric.buildActivity(T::class.java).setup().get()

    private fun texts(vararg views: TextView) = views.map { it.text.toString() }
    private fun checks(vararg views: CompoundButton) = views.map { it.isChecked }

    /** Clicks each switch: it flips, and its key holds the new state. */
    private fun toggles(vararg rows: Pair<CompoundButton, String>) = rows.forEach { (view, key) ->
        val was = view.isChecked
        // A click flips a CompoundButton and fires its listener; the key doubles as the assertion
        // message to name the failing row.
        view.performClick()
        assertEquals(key, !was, view.isChecked)
        // The fallback is the old state, so a key that was never written reads as unchanged and
        // fails; only a stored flip passes.
        assertEquals(key, !was, prefs.getBoolean(key, was))
    }

    /** Drags each seek bar to its end (a touch and release past the right edge): max + [offset] is stored. */
    private fun slides(offset: Int, vararg rows: Pair<SeekBar, String>) = rows.forEach { (bar, key) ->
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // x = 1e5 lies far past the bar's right edge, so the SeekBar clamps progress to max;
            // the DOWN then UP pair is a full drag, so listeners tied to the change or to the
            // release both run.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1e5f, 0f, 0))
        assertEquals(key, bar.max, bar.progress)
        // The fallback -1 fails any key left unwritten; with offset 0 the stored value is the
        // progress, so a delay bar with max 8 stores 8.
        assertEquals(key, bar.max + offset, prefs.getInt(key, -1))
    }

    /**
     * Makes ActivityManager list NotificationCommingService as running; the flash test calls it
     * before opening its screen, so a running-services lookup made during start finds it.
     */
    private fun notificationServiceRunning() =
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, NotificationCommingService::class.java) }))

    @Test
    fun callScreenShowsAndStoresEachSetting() {
        // Every seeded value differs from the screen's default, so matching views prove the file
        // was read; the unknown-number, ringtone and vibration keys are left out and show their
        // default true.
        prefs.edit().putInt("callinitialdelayforannounce", 5).putInt("calldelayannounce", 6).putInt("callrepatedannounce", 4)
            .putBoolean("callsavecontactactive", false).putBoolean("call_mute_active", false)
            .putString("call_before_text", "Hey").commit()
        val screen = open<CallAnnouncerActivity>()
        with(screen.binding) {
            assertEquals(listOf(5, 6, 4), listOf(callInitialDelaySeekBar, callDelaySeekBar, callRepeatSeekBar).map { it.progress })
            // "is calling" is the unseeded after-text default; the value labels add " Sec" and "
            // Times" to the stored numbers.
            assertEquals(listOf("5 Sec", "6 Sec", "4 Times", "Hey", "is calling"),
                texts(initialDelayValueText, delayValueText, repeatValueText, beforeText, afterText))
            assertEquals(listOf(false, false, true, true, true, false),
                checks(enabledSwitch, callSavedContactSwitch, callUnknownNumberSwitch, ringtoneSwitch, vibrationSwitch, muteSwitch))

            // The master enabledSwitch is not toggled here because it is gated by permissions,
            // which the last test covers.
            toggles(callSavedContactSwitch to "callsavecontactactive", callUnknownNumberSwitch to "callunknownumberactive",
                ringtoneSwitch to "call_ringtone_activate", vibrationSwitch to "call_vibration_active", muteSwitch to "call_mute_active")
            slides(0, callInitialDelaySeekBar to "callinitialdelayforannounce", callDelaySeekBar to "calldelayannounce",
                callRepeatSeekBar to "callrepatedannounce")
            // The labels follow the drag, so the bars' listeners rewrite them: both delays reach
            // max 8, the repeat reaches max 5.
            assertEquals(listOf("8 Sec", "8 Sec", "5 Times"), texts(initialDelayValueText, delayValueText, repeatValueText))

            // The edited texts are read back only after saveButton is clicked, which stores both
            // and shows the "Saved" toast.
            beforeText.setText("Hi")
            afterText.setText("rings")
            saveButton.performClick()
            assertEquals("Saved", ShadowToast.getTextOfLatestToast())
            assertEquals(listOf("Hi", "rings"), listOf("call_before_text", "call_after_text").map { prefs.getString(it, null) })
            backCard.performClick()
        }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun smsScreenShowsStoresAndResets() {
        prefs.edit().putInt("smsdelayannounce", 5).putInt("smsrepatedannounce", 4).putBoolean("smsmessagetitle", false)
            .putBoolean("sms_vibration_active", false).putString("sms_before_text", "From").commit()
        val screen = open<SMSAnnouncerActivity>()
        with(screen.binding) {
            assertEquals(listOf(5, 4), listOf(smsDelaySeekBar, smsRepeatSeekBar).map { it.progress })
            assertEquals(listOf("5 Sec", "4 Times", "From", "and the message is"), texts(delayValueText, repeatValueText, beforeText, afterText))
            // The master is off with no key; the title and vibration switches show their seeded
            // false, the rest their default true.
            assertEquals(listOf(false, false, true, true, false, true),
                checks(smsAnnouncerSwitch, smsTitleSwitch, smsContentSwitch, ringtoneSwitch, vibrationSwitch, muteSwitch))

            toggles(smsTitleSwitch to "smsmessagetitle", smsContentSwitch to "smsmessagecontent", ringtoneSwitch to "sms_ringtone_activate",
                vibrationSwitch to "sms_vibration_active", muteSwitch to "sms_mute_active")
            slides(0, smsDelaySeekBar to "smsdelayannounce", smsRepeatSeekBar to "smsrepatedannounce")
            assertEquals(listOf("8 Sec", "5 Times"), texts(delayValueText, repeatValueText))
            beforeText.setText("SMS from")
            afterText.setText("says")
            saveButton.performClick()
            assertEquals(listOf("SMS from", "says"), listOf("sms_before_text", "sms_after_text").map { prefs.getString(it, null) })

            // On this screen testButton resets: it shows "Reset Success!" and writes every SMS key
            // back to its default.
            testButton.performClick()
            assertEquals("Reset Success!", ShadowToast.getTextOfLatestToast())
            // prefs.all keeps each value's type, so Int 2 and Boolean true are compared as such; a
            // key missing from the file maps to null and fails.
            val defaults = mapOf("sms_before_text" to "You have a new message from", "sms_after_text" to "and the message is",
                "smsdelayannounce" to 2, "smsrepatedannounce" to 2, "smsannounceractive" to false, "smsmessagetitle" to true,
                "smsmessagecontent" to true, "sms_ringtone_activate" to true, "sms_vibration_active" to true, "sms_mute_active" to true)
            assertEquals(defaults, defaults.keys.associateWith { prefs.all[it] })
            // The reset refreshes the views as well: the bars go to 2, the texts to their defaults
            // and every switch on except the master.
            assertEquals(listOf(2, 2), listOf(smsDelaySeekBar, smsRepeatSeekBar).map { it.progress })
            assertEquals(listOf("2 Sec", "2 Times", "You have a new message from", "and the message is"),
                texts(delayValueText, repeatValueText, beforeText, afterText))
            assertEquals(listOf(false, true, true, true, true, true),
                checks(smsAnnouncerSwitch, smsTitleSwitch, smsContentSwitch, ringtoneSwitch, vibrationSwitch, muteSwitch))
            backCard.performClick()
        }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun whatsAppScreenShowsAndStoresEachSetting() {
        // callrepatedannounce is seeded only for the check at the end, which shows the test call
        // leaves it at 4.
        prefs.edit().putInt("socialdelayannounce", 5).putInt("socialrepatedannounce", 4).putInt("callrepatedannounce", 4)
            .putBoolean("whatsappcallernameactive", false).putString("social_before_text", "WA").commit()
        val screen = open<WhatsAppAnnouncerActivity>()
        with(screen.binding) {
            // Stored values are progress + 1.
            assertEquals(listOf(4, 3), listOf(socialDelaySeekBar, socialRepeatSeekBar).map { it.progress })
            // Labels read the stored number, so "5 Sec" stands beside progress 4.
            assertEquals(listOf("5 Sec", "4 Times", "WA", "and the message is"), texts(delayValueText, repeatValueText, beforeText, afterText))
            assertEquals(listOf(false, true, false, true, true, true),
                checks(socialAnnouncerSwitch, messageAnnounceSwitch, callerNameSwitch, ringtoneSwitch, vibrationSwitch, muteSwitch))

            // Unlike the call, SMS and battery masters, socialAnnouncerSwitch flips and stores
            // here with no permission granted.
            toggles(socialAnnouncerSwitch to "socialannounceractive", messageAnnounceSwitch to "whatsappmessageannounceactive",
                callerNameSwitch to "whatsappcallernameactive", ringtoneSwitch to "social_ringtone_activate",
                vibrationSwitch to "social_vibration_active", muteSwitch to "social_mute_active")
            // This screen stores progress + 1.
            slides(1, socialDelaySeekBar to "socialdelayannounce", socialRepeatSeekBar to "socialrepatedannounce")
            // The bars end at 8 and 5, so 9 and 6 are stored and shown.
            assertEquals(listOf("9 Sec", "6 Times"), texts(delayValueText, repeatValueText))

            beforeText.setText("Message from")
            afterText.setText("reads")
            saveButton.performClick()
            assertEquals("Saved", ShadowToast.getTextOfLatestToast())
            assertEquals(listOf("Message from", "reads"), listOf("social_before_text", "social_after_text").map { prefs.getString(it, null) })

            // The test call leaves the call announcer's settings as they were.
            testButton.performClick()
            // The announcement the test button starts runs as AppHelper.announcementJob;
            // cancelling it stops it running past the assertions, and the safe call covers a null
            // job.
            AppHelper.announcementJob?.cancel()
            assertEquals(4, prefs.getInt("callrepatedannounce", -1))
            assertFalse(prefs.contains("callannouncementwords"))
        }
        // There is no back click in this test: the test button's click alone leaves the screen
        // finishing.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun batteryScreenShowsStoresAndRegistersItsReceiver() {
        prefs.edit().putInt("batterydelayannounce", 5).putInt("batteryrepatedannounce", 4).putBoolean("batteryfullactive", false).commit()
        // Granting POST_NOTIFICATIONS lets the master switch turn on below; without it the click
        // only requests the permission, as the last test shows.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        val screen = open<BatteryAnnouncerActivity>()
        // This screen is read through findViewById; v looks a view up by id with the type the
        // caller names.
        fun <V : View> v(id: Int) = screen.findViewById<V>(id)
        val delay = v<SeekBar>(R.id.batteryDelaySeekBar)
        val repeat = v<SeekBar>(R.id.batteryRepeatSeekBar)
        val labels = arrayOf(v<TextView>(R.id.delayValueText), v(R.id.repeatValueText))
        val master = v<CompoundButton>(R.id.batteryAnnouncerSwitch)
        val events = listOf(R.id.batteryLowSwitch, R.id.batteryFullSwitch, R.id.chargerConnectedSwitch, R.id.chargerDisconnectedSwitch)
            .map { v<CompoundButton>(it) }.toTypedArray()
        assertEquals(listOf(5, 4), listOf(delay.progress, repeat.progress))
        // Battery labels are bare numbers, without the " Sec" and " Times" the other screens add.
        assertEquals(listOf("5", "4"), texts(*labels))
        assertEquals(listOf(false, true, false, true, true), checks(master, *events))

        // zip pairs each event switch with its key in order; toTypedArray lets the pairs spread
        // into the vararg.
        toggles(*events.zip(listOf("batteryLowactive", "batteryfullactive", "batterychargerconnectedactive",
            "batterydisconnectedactive")).toTypedArray())
        slides(0, delay to "batterydelayannounce", repeat to "batteryrepatedannounce")
        assertEquals(listOf("8", "5"), texts(*labels))

        fun receiverUp() = shadowOf(app).registeredReceivers.any { it.broadcastReceiver is BatteryReciver }
        // Turning the master on registers a BatteryReciver and turning it off unregisters it; each
        // toggle also checks that batteryannounceractive follows.
        toggles(master to "batteryannounceractive")
        assertTrue(receiverUp())
        toggles(master to "batteryannounceractive")
        assertFalse(receiverUp())
        v<View>(R.id.backCard).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun flashScreenShowsAndStoresEachSetting() {
        prefs.edit().putInt("flash_blink_tone_duration", 4).putInt("flash_battery_bleow", 30)
            .putBoolean("flash_activate", true).putBoolean("flash_ringtone_activate", false).commit()
        // Both set-ups come before open(), so the running service and READ_PHONE_STATE are in
        // place when the screen first starts.
        notificationServiceRunning()
        shadowOf(app).grantPermissions(READ_PHONE_STATE)
        val screen = open<FlashAnnouncerActivity>()
        with(screen.binding) {
            assertEquals(listOf(4, 30), listOf(blinkCountSeekBar, batteryLevelSeekBar).map { it.progress })
            assertEquals(listOf("4 Times", "30%"), texts(blinkCountText, batteryLevelText))
            // Only the seeded flashAnnouncerSwitch and the unseeded vibration and mute switches
            // are on.
            assertEquals(listOf(true, false, false, false, false, true, true, false),
                checks(flashAnnouncerSwitch, flashSmsSwitch, flashNotificationSwitch, flashCallSwitch, ringtoneSwitch, vibrationSwitch, muteSwitch, flashScreenOnSwitch))

            // flashAnnouncerSwitch starts on, so its toggle checks the switch turning off and
            // flash_activate becoming false.
            toggles(flashAnnouncerSwitch to "flash_activate", ringtoneSwitch to "flash_ringtone_activate", vibrationSwitch to "flash_vibration_active",
                muteSwitch to "flash_mute_active", flashScreenOnSwitch to "flash_scree_on_active", flashSmsSwitch to "flash_sms_activate",
                flashNotificationSwitch to "flash_notification_activate", flashCallSwitch to "flash_incoming_call_activate")
            slides(0, blinkCountSeekBar to "flash_blink_tone_duration", batteryLevelSeekBar to "flash_battery_bleow")
            // The bars end at 5 blinks and 100 percent, and both labels follow.
            assertEquals(listOf("5 Times", "100%"), texts(blinkCountText, batteryLevelText))
            backCard.performClick()
        }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun permissionGateKeepsMasterSwitchesOffUntilGrantedAndCallAsksPermissionsThenRole() {
        val call = open<CallAnnouncerActivity>()
        val master = call.binding.enabledSwitch
        // With nothing granted, the click leaves the switch off and puts the permission dialog in
        // DialogHolder.
        master.performClick()
        assertFalse(master.isChecked)
        // grantBtn asks for READ_PHONE_STATE and READ_CONTACTS under request code 218.
        DialogHolder.dialog!!.findViewById<View>(R.id.grantBtn).performClick()
        val asked = shadowOf(call).lastRequestedPermission
        assertEquals(218, asked.requestCode)
        // Popping it empties the queue, so the null check after the denial sees only what the
        // result handler starts.
        shadowOf(call).nextStartedActivityForResult // the permission request itself
        assertEquals(listOf(READ_PHONE_STATE, READ_CONTACTS), asked.requestedPermissions.toList())
        // Two denials start nothing and keep both the switch and callannounceractive off.
        call.onRequestPermissionsResult(218, asked.requestedPermissions, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        assertNull(shadowOf(call).nextStartedActivityForResult)
        assertFalse(master.isChecked || prefs.getBoolean("callannounceractive", false))

        // Granted: the call-screening role is asked for; refused, the switch stays off; held, it goes on.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // With both granted, the handler starts the call-screening role request instead of turning
        // the switch on.
        call.onRequestPermissionsResult(218, asked.requestedPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        val roleRequest = shadowOf(call).nextStartedActivityForResult.intent
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, roleRequest.action)
        assertEquals(RoleManager.ROLE_CALL_SCREENING, roleRequest.getStringExtra(Intent.EXTRA_ROLE_NAME))
        shadowOf(call).receiveResult(roleRequest, Activity.RESULT_CANCELED, null)
        assertFalse(master.isChecked || prefs.getBoolean("callannounceractive", false))
        // Once the role is held, replaying the grant still starts a role request, and only its
        // RESULT_OK turns the switch on and stores callannounceractive true.
        shadowOf(call.roleManager).addHeldRole(RoleManager.ROLE_CALL_SCREENING)
        call.onRequestPermissionsResult(218, asked.requestedPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        shadowOf(call).receiveResult(shadowOf(call).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertTrue(master.isChecked && prefs.getBoolean("callannounceractive", false))

        // Battery without the notification permission: asked for, switch off.
        val battery = open<BatteryAnnouncerActivity>()
        val batterySwitch = battery.findViewById<CompoundButton>(R.id.batteryAnnouncerSwitch)
        batterySwitch.performClick()
        // Only POST_NOTIFICATIONS is requested, and this test never granted it.
        assertEquals(listOf(POST_NOTIFICATIONS), shadowOf(battery).lastRequestedPermission.requestedPermissions.toList())
        assertFalse(batterySwitch.isChecked || prefs.getBoolean("batteryannounceractive", false))

        // SMS without notification access: its dialog leads to the access settings, switch off.
        shadowOf(app).clearNextStartedActivities()
        val sms = open<SMSAnnouncerActivity>()
        sms.binding.smsAnnouncerSwitch.performClick()
        assertFalse(sms.binding.smsAnnouncerSwitch.isChecked || prefs.getBoolean("smsannounceractive", false))
        (DialogHolder.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work the button click posts, so the settings screen has been started when it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(sms).nextStartedActivity.action)
    }
}
