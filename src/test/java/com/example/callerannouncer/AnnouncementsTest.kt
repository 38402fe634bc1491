/*
 * Robolectric tests that drive the real app services, receivers and screens, with settings written
 * straight into the app's preferences file. They read the spoken text back from the shadow engine
 * and the torch state from a shadow camera. Each test starts from cleared settings, a fake
 * contacts provider, one camera and an 80% battery. tearDown cancels the shared announcement and
 * blink jobs and empties the engine slot, so no state carries over to the next test.
 */
package com.example.callerannouncer

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.provider.ContactsContract
import android.service.notification.StatusBarNotification
import android.speech.tts.TextToSpeech
import android.telecom.Call
import android.telephony.TelephonyManager
import android.widget.CompoundButton
import app.feature.AppHelper
import app.feature.TtsListener
import app.flash.FlashAlertHelper
import com.example.callerannouncer.reciver.BatteryReciver
import com.example.callerannouncer.service.CallService
import com.example.callerannouncer.service.NotificationCommingService
import com.example.callerannouncer.ui.announcer.batteryAnnouncer.BatteryAnnouncerActivity
import com.example.callerannouncer.ui.announcer.callAnnuncer.CallAnnouncerActivity
import com.example.callerannouncer.ui.announcer.flashAnnouncer.FlashAnnouncerActivity
import com.example.callerannouncer.ui.announcer.smsAnnuncer.SMSAnnouncerActivity
import com.example.callerannouncer.ui.announcer.whatsAppAnnouncer.WhatsAppAnnouncerActivity
import feature.TtsInitListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.shadows.ShadowCallScreeningService
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowTelephony
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/**
 * Start-up (one speech engine, one preferences file, view models) and the announcements at run
 * time. Settings are stored the way the screens store them (the file named
 * by R.string.preference_file_key), with pauses of 0 s so that the IO jobs end at once.
 */
@RunWith(RobolectricTestRunner::class)
class AnnouncementsTest {
    /**
     * Robolectric builds a fresh application for each test, so its onCreate has already filled
     * util.SpeechEngine.tts even though the previous tearDown cleared it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the same file the app reads; the view-model test asserts that every announcer holds
     * this very instance.
     */
    private val prefs = app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
    private val camera = app.getSystemService(CameraManager::class.java)
    /**
     * Counts only changes from off to on, so one blink adds 1; tests compare against a value read
     * before they act.
     */
    private val torchOns = AtomicInteger()
    /**
     * Lazy, so the notification listener service is created only in tests that post notifications;
     * every post in such a test then reuses it.
     */
    private val listener by lazy { Robolectric.buildService(NotificationCommingService::class.java).create().get() }
    /**
     * post() increments this, so each notification gets a distinct post time; passing the last
     * value again replays a post.
     */
    private var postTime = 0L

    /** The contacts the call lookup finds: 5551234 is Alice. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * The cursor has a row only for 5551234; any other number gives an empty cursor, which
         * makes the caller unknown.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)).apply { if (uri.lastPathSegment == "5551234") addRow(arrayOf("Alice")) }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, v: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before fun setUp() {
        // commit() is synchronous, so the cleared file is on disk before the test writes its own
        // settings.
        prefs.edit().clear().commit()
        // Registers Contacts under the contacts authority, so phone-number lookups made by the app
        // reach it.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        // Tests post their SMS notifications from this package, and a notification from any other
        // package is expected to stay silent.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging")
        // Camera 0 gives the flash helper a torch to switch.
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        camera.registerTorchCallback(object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(id: String, on: Boolean) { if (on) torchOns.incrementAndGet() }
        }, null)
        // 80% keeps the battery above both the 20% low announcement and the 15% flash limit,
        // unless a test lowers it.
        batteryLevel(80)
        // Cleared so that a job left by an earlier test can be neither joined nor cancelled here.
        AppHelper.announcementJob = null
        FlashAlertHelper.blinkJob = null
    }

    @After fun tearDown() {
        // Stops any job still running and turns the torch flag off, so a blink loop or a repeated
        // announcement cannot outlive the test.
        AppHelper.announcementJob?.cancel(); FlashAlertHelper.blinkJob?.cancel(); FlashAlertHelper.torchOn = false
        util.SpeechEngine.tts = null; util.SpeechEngine.ttsInitialized = false
    }

    /**
     * Runs the main-looper tasks that fall due within the given virtual time; 0 runs only what is
     * due now.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    /**
     * Reads the shadow of whatever engine is in the slot at that moment, so after speakingEngine()
     * it reads the new engine's list.
     */
    private fun spoken() = shadowOf(util.SpeechEngine.tts).spokenTextList
    /**
     * Sets the capacity that BatteryManager reports; the flash test uses it to check the battery
     * limit.
     */
    private fun batteryLevel(percent: Int) =
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, percent)
    private fun ringerMode(mode: Int) { app.getSystemService(AudioManager::class.java).ringerMode = mode }
    /**
     * Robolectric's torch state for camera 0, true while the torch is lit.
     */
    private fun torchLit() = shadowOf(camera).getTorchMode("0")
    /** An engine in the middle of an announcement (Robolectric's engine never reports speaking). */
    private fun speakingEngine() = object : TextToSpeech(app, null) { override fun isSpeaking() = true }
        .also { util.SpeechEngine.tts = it; speech.Speaker.speak("Alice\n is Calling") }

    /** Waits (up to 5 s) for something running on another thread. */
    private fun await(done: () -> Boolean) {
        // Polls on the wall clock, because this work runs on real background threads that the main
        // looper does not drive; after 5 s it returns, and the caller's assertion reports the
        // failure.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    /** Waits for the announcement in the shared slot to end; returns what was spoken meanwhile. */
    private fun announced(action: () -> Unit): List<String> {
        // Counts what was spoken before, so only the speech that action causes is returned.
        val before = spoken().size
        // Cleared first, so join waits only for a job that action starts; if action starts none,
        // join is skipped and the list is empty.
        AppHelper.announcementJob = null
        action()
        // Blocks the test thread until the shared job ends, including all of its repeats and
        // pauses.
        runBlocking { AppHelper.announcementJob?.join() }
        return spoken().drop(before)
    }

    /** The system screening an incoming (or outgoing) call from [number]; checks it is let through. */
    private fun screenCall(number: String?, direction: Int = Call.Details.DIRECTION_INCOMING) = announced {
        // A fresh service for every call, so no state carries over between screenings.
        val service = Robolectric.buildService(CallService::class.java).create().get()
        val details = CallDetailsBuilder.newBuilder().setCallDirection(direction)
            .setHandle(number?.let { Uri.fromParts("tel", it, null) }).build()
        service.onScreenCall(details)
        // The service must answer every screening, with a response that neither disallows nor
        // rejects the call.
        val response = Shadow.extract<ShadowCallScreeningService>(service).lastRespondToCallInput.get()
        assertSame(details, response.callDetails)
        assertFalse(response.callResponse.disallowCall || response.callResponse.rejectCall)
    }

    /**
     * Each post builds notification id 1 from pkg; by default time takes a new, larger value, so
     * successive posts are distinct.
     */
    private fun post(pkg: String, title: String?, text: String?, ticker: String? = null, time: Long = ++postTime) =
        listener.onNotificationPosted(StatusBarNotification(pkg, pkg, 1, null, 0, 0, Notification().apply {
            // The title is stored as a String extra and the text as a CharSequence extra; the
            // ticker stays null unless one is given.
            extras.putString(Notification.EXTRA_TITLE, title); extras.putCharSequence(Notification.EXTRA_TEXT, text); tickerText = ticker
        }, Process.myUserHandle(), null, time))

    private fun phoneState(state: String) {
        // Broadcasts the phone state the way the system would, then idles so that registered
        // receivers run.
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state))
        idle()
    }

    /**
     * receiver is fresh by default; passing one in keeps its state across several intents.
     */
    private fun battery(intent: Intent, receiver: BatteryReciver = BatteryReciver()): List<String> {
        val before = spoken().size
        receiver.onReceive(app, intent)
        // Runs the main-looper work that the receiver queued, such as speech with a 0 s pause.
        idle()
        return spoken().drop(before)
    }

    @Test
    fun startUpCreatesOneSpeechEngineThatAnnouncementsSpeakThrough() {
        // The !! fails the test if start-up created no engine.
        val tts = util.SpeechEngine.tts!!
        assertSame(app, shadowOf(tts).context)
        // Fires initialisation by hand through the shadow: the engine's init listener must be
        // TtsInitListener, and SUCCESS must mark the engine ready and attach TtsListener.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertTrue(util.SpeechEngine.ttsInitialized && shadowOf(tts).onInitListener is TtsInitListener)
        assertTrue(shadowOf(tts).utteranceProgressListener is TtsListener)
        (app as MyApplication).onCreate() // once initialised, a start keeps the one engine
        assertSame(tts, util.SpeechEngine.tts)

        // speech.Speaker speaks with it, tagged so that TtsListener clears notification 1 when done.
        val notifications = app.getSystemService(NotificationManager::class.java).apply { notify(1, Notification()) }
        speech.Speaker.speak("Hello")
        assertEquals("Hello", shadowOf(tts).lastSpokenText)
        // Once the looper idles, notification 1, posted just before speaking, must be gone.
        idle()
        assertEquals(0, shadowOf(notifications).size())
    }

    @Test
    fun eachAnnouncerScreenGetsItsViewModelOverTheAppPreferencesFile() {
        // setup() runs create, start and resume, so each screen has been injected and has built
        // its view model before it is read.
        fun <A : Activity> open(cls: Class<A>): A = Robolectric.buildActivity(cls).setup().get()
        // SharedPreferences compare by identity: each is the app's one instance of that file.
        assertEquals(List(5) { prefs }, listOf(
            open(CallAnnouncerActivity::class.java).viewModel.sharedPreferences,
            open(SMSAnnouncerActivity::class.java).viewModel.sharedPreferences,
            open(WhatsAppAnnouncerActivity::class.java).viewModel.preferences,
            open(BatteryAnnouncerActivity::class.java).viewModel.sharedPreferences,
            open(FlashAnnouncerActivity::class.java).viewModel.sharedPreferences))
    }

    @Test
    fun savedContactCallIsSpokenTheStoredNumberOfTimesAndLetThrough() {
        // Both delays are 0 and repeats are 2, so the saved contact's name is spoken twice in a
        // row.
        prefs.edit().putBoolean("callannounceractive", true).putInt("callinitialdelayforannounce", 0)
            .putInt("calldelayannounce", 0).putInt("callrepatedannounce", 2).commit()
        // screenCall waits for the announcement job, so both repeats are finished before the
        // comparison.
        assertEquals(List(2) { "Alice\n is Calling" }, screenCall("5551234"))
    }

    @Test
    fun callSwitchesDecideWhoIsSpoken() {
        val none = emptyList<String>()
        // Starts with unknown numbers switched off, one repeat and no delays; each later step
        // changes one setting and keeps the rest.
        prefs.edit().putBoolean("callannounceractive", true).putBoolean("callunknownumberactive", false)
            .putInt("callinitialdelayforannounce", 0).putInt("calldelayannounce", 0).putInt("callrepatedannounce", 1).commit()
        // 5550000 has no contact, so with unknown numbers off nothing is said.
        assertEquals(none, screenCall("5550000"))
        prefs.edit().putBoolean("callunknownumberactive", true).commit()
        assertEquals(listOf("Unknown number\n is Calling"), screenCall("5550000"))
        assertEquals(listOf("Unknown number\n is Calling"), screenCall(null)) // a withheld number
        // An outgoing call is not announced, even from a saved contact.
        assertEquals(none, screenCall("5551234", Call.Details.DIRECTION_OUTGOING))
        prefs.edit().putBoolean("callsavecontactactive", false).commit()
        // With callsavecontactactive false, a saved contact is no longer announced.
        assertEquals(none, screenCall("5551234"))
        // With call_mute_active false, a silent ringer suppresses the announcement.
        prefs.edit().putBoolean("call_mute_active", false).commit()
        ringerMode(AudioManager.RINGER_MODE_SILENT)
        assertEquals(none, screenCall("5550000"))
        // With the announcer switched off, nothing is said even at the normal ringer mode.
        prefs.edit().putBoolean("callannounceractive", false).commit()
        ringerMode(AudioManager.RINGER_MODE_NORMAL)
        assertEquals(none, screenCall("5550000"))
    }

    @Test
    fun ringingBlinksTheTorchUntilAnsweredWhichAlsoStopsSpeechWhileHangingUpLeavesIt() {
        prefs.edit().putBoolean("callannounceractive", true).putBoolean("flash_activate", true).commit()
        // Two rounds: answering (OFFHOOK) must stop the engine and hanging up to IDLE must leave
        // it running; both must end the blinking and cancel the announcement.
        for ((hangUp, stopsSpeech) in listOf(TelephonyManager.EXTRA_STATE_OFFHOOK to true, TelephonyManager.EXTRA_STATE_IDLE to false)) {
            val ons = torchOns.get()
            phoneState(TelephonyManager.EXTRA_STATE_RINGING)
            // The blinking runs on real threads, so the test polls until it has seen at least two
            // switch-ons.
            await { torchOns.get() >= ons + 2 } // blinking: on, off, on again
            assertTrue(torchOns.get() >= ons + 2)
            // Puts a speaking engine and a live job into the shared slots, so the state change has
            // something to stop and to cancel.
            val engine = speakingEngine()
            val announcement = Job().also { AppHelper.announcementJob = it }
            phoneState(hangUp)
            // blinkJob!! asserts that ringing started a blink job, and join waits for that job to
            // end after the state change.
            runBlocking { FlashAlertHelper.blinkJob!!.join() }
            // The torch must be off and the announcement cancelled.
            assertFalse(torchLit() || !announcement.isCancelled)
            assertEquals(stopsSpeech, shadowOf(engine).isStopped)
        }
        // Vibrate mode with its flash switch off: no blinking.
        prefs.edit().putBoolean("flash_vibration_active", false).commit()
        // Vibrate mode with flash_vibration_active false must not create a blink job at all;
        // blinkJob is cleared first so that an old job cannot make the check pass.
        ringerMode(AudioManager.RINGER_MODE_VIBRATE)
        FlashAlertHelper.blinkJob = null
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertNull(FlashAlertHelper.blinkJob)
    }

    @Test
    fun smsNotificationSpeaksTitleAndTextRepeatedWithTheStoredPause() {
        // Two repeats with a 0 s pause; each of the three title and content combinations has its
        // own phrasing.
        prefs.edit().putBoolean("smsannounceractive", true).putInt("smsrepatedannounce", 2).putInt("smsdelayannounce", 0).commit()
        for ((title, content, said) in listOf(Triple(true, true, "You have a new message from\n Ann \nand the message is\n See you"),
                Triple(true, false, "SMS from\n Ann"), Triple(false, true, "the message is\n See you"))) {
            prefs.edit().putBoolean("smsmessagetitle", title).putBoolean("smsmessagecontent", content).commit()
            // The wall clock is measured around the whole announcement, repeats included.
            val start = System.currentTimeMillis()
            assertEquals(List(2) { said }, announced { post("com.android.messaging", "Ann", "See you") })
            assertTrue(System.currentTimeMillis() - start < 1500) // pauses of 0 s, not of 2 s (the repeat count)
        }
    }

    @Test
    fun smsSwitchesPickWhatIsSpokenAndEachNotificationOnce() {
        // Content off and title on, so the first post speaks only the title form.
        prefs.edit().putBoolean("smsannounceractive", true).putBoolean("smsmessagecontent", false).commit()
        post("com.android.messaging", "Ann", "Hi")
        await { spoken().size == 1 }
        prefs.edit().putBoolean("smsmessagecontent", true).putBoolean("smsmessagetitle", false).commit()
        post("com.android.messaging", "Ann", "Hi")
        await { spoken().size == 2 }
        assertEquals(listOf("SMS from\n Ann", "the message is\n Hi"), spoken())
        // Cancelled and cleared, so the final assertion sees only a job started by one of the
        // three posts below.
        AppHelper.announcementJob?.cancel()
        AppHelper.announcementJob = null
        // Same package and same post time as the previous post, so it counts as already announced.
        post("com.android.messaging", "Ann", "Hi", time = postTime) // the same post again
        // Another package is not an SMS source.
        post("com.example.other", "Ann", "Hi")
        prefs.edit().putBoolean("smsmessagecontent", false).commit()
        // With title and content both off there is nothing to say, so no job starts.
        post("com.android.messaging", "Ann", "Hi")
        assertNull(AppHelper.announcementJob)
    }

    @Test
    fun whatsAppMessageAndCallEachSpeak() {
        // Two repeats with a 0 s pause; messages and calls share these settings.
        prefs.edit().putBoolean("socialannounceractive", true).putInt("socialrepatedannounce", 2).putInt("socialdelayannounce", 0).commit()
        post("com.whatsapp", "Bob", "Hi there")
        // Waits only until the first phrase appears, so a single entry is compared.
        await { spoken().isNotEmpty() }
        assertEquals(listOf("WhatsApp\n You have a new message from \n Bob\n and the message is \n Hi there"), spoken())
        // Incoming voice call text from the second package becomes a call announcement, spoken
        // twice.
        assertEquals(List(2) { "Bob\n is calling" }, announced { post("com.whatsapp.w4b", "Bob", "Incoming voice call") })
    }

    @Test
    fun whatsAppSkipsNonSendersAndOutgoingCallsAndAnOngoingCallStopsSpeech() {
        prefs.edit().putBoolean("socialannounceractive", true).commit()
        // Summary, status and outgoing-call posts must all stay silent; the 200 ms sleep gives any
        // background announcement time to show up.
        post("com.whatsapp", "WhatsApp", "2 new messages")
        post("com.whatsapp", "Backup in progress", "50%")
        post("com.whatsapp", "Bob", "Calling…")
        post("com.whatsapp", "Bob", "Ringing…")
        Thread.sleep(200)
        assertEquals(emptyList<String>(), spoken())

        val engine = speakingEngine()
        val announcement = Job().also { AppHelper.announcementJob = it }
        // An ongoing call must stop the speaking engine and cancel the current announcement.
        post("com.whatsapp", "Bob", "Ongoing voice call")
        assertTrue(shadowOf(engine).isStopped && announcement.isCancelled)
        // A notification with ticker text only cancels the announcement.
        val next = Job().also { AppHelper.announcementJob = it }
        post("com.whatsapp", "Bob", "Hi", ticker = "Bob: Hi")
        assertTrue(next.isCancelled)
    }

    @Test
    fun chargerConnectedIsSpokenAsStoredAfterTheBatteryScreenCloses() {
        // Two repeats with a 1 s pause, so the second phrase comes only after one more second of
        // main-looper time.
        prefs.edit().putInt("batteryrepatedannounce", 2).putInt("batterydelayannounce", 1).commit()
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        val screen = Robolectric.buildActivity(BatteryAnnouncerActivity::class.java).setup()
        // Turning the switch on through the UI registers the receiver, and the screen is then
        // fully torn down.
        screen.get().findViewById<CompoundButton>(R.id.batteryAnnouncerSwitch).performClick()
        screen.pause().stop().destroy()
        // Registered on the application's context, so it outlives the screen.
        assertSame(app.baseContext, shadowOf(app).registeredReceivers.single { it.broadcastReceiver is BatteryReciver }.context)
        // Sent after the screen is gone, so only a receiver on the application context can still
        // hear it.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        idle()
        assertEquals(listOf("Charger connected"), spoken())
        // Advancing the looper by 1 s releases the second, delayed repeat.
        idle(1)
        assertEquals(List(2) { "Charger connected" }, spoken())
    }

    @Test
    fun batteryEventsAreSpokenAsTheirSwitchesSay() {
        // Builds a battery-changed intent; a scale of 100 makes the level equal to the percent.
        fun changed(level: Int, status: Int = BatteryManager.BATTERY_STATUS_DISCHARGING) = Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status)
        // One repeat with a 0 s pause, so each event gives at most one phrase.
        prefs.edit().putInt("batteryrepatedannounce", 1).putInt("batterydelayannounce", 0).commit()
        val full = changed(100, BatteryManager.BATTERY_STATUS_FULL)
        val connected = Intent(Intent.ACTION_POWER_CONNECTED)
        assertEquals(emptyList<String>(), battery(connected)) // announcer off
        prefs.edit().putBoolean("batteryannounceractive", true).commit()
        // 21% is above the low threshold and 20% is at it, so a level of exactly 20 is announced.
        assertEquals(emptyList<String>(), battery(changed(21)))
        assertEquals(listOf("Battery low, 20 percent remaining"), battery(changed(20)))
        assertEquals(listOf("Battery fully charged"), battery(full))
        // One registered receiver: once while full on the charger, again after the level drops.
        val registered = BatteryReciver()
        // The same receiver takes four intents: full twice gives one phrase, 99% resets it, and
        // full again speaks again, for two phrases in all.
        assertEquals(List(2) { "Battery fully charged" }, listOf(full, full, changed(99), full).flatMap { battery(it, registered) })
        assertEquals(listOf("Charger disconnected"), battery(Intent(Intent.ACTION_POWER_DISCONNECTED)))
        // With the low, full and charger-connected switches off, those three events stay silent
        // even though the announcer is on.
        prefs.edit().putBoolean("batteryLowactive", false).putBoolean("batteryfullactive", false)
            .putBoolean("batterychargerconnectedactive", false).commit()
        assertEquals(emptyList<String>(), listOf(changed(10), full, connected).flatMap { battery(it) })
    }

    @Test
    fun notificationFlashBlinksTheStoredNumberOfTimesUnlessTheBatteryIsBelowItsLimitOrTheScreenIsOnWithThatOption() {
        // Flash for SMS is on, with 2 blinks per notification and no flashing below 15% battery.
        prefs.edit().putBoolean("flash_activate", true).putBoolean("flash_sms_activate", true)
            .putInt("flash_blink_tone_duration", 2).putInt("flash_battery_bleow", 15).commit()
        // 14% is under the limit, so the torch does not blink.
        batteryLevel(14)
        post("com.android.messaging", "Ann", "Hi")
        Thread.sleep(200)
        assertEquals(0, torchOns.get())
        // 15% is exactly the limit and blinking is allowed, so only levels strictly below it are
        // blocked.
        batteryLevel(15)
        post("com.android.messaging", "Ann", "Hi")
        // Two switch-ons with the torch ending off mean that exactly the stored count ran.
        await { torchOns.get() == 2 && !torchLit() }
        Thread.sleep(700) // a third blink would have started by now
        assertEquals(2, torchOns.get())
        assertFalse(torchLit())
        // With the screen-on option: no blinks while the screen is on, blinks while it is off.
        prefs.edit().putBoolean("flash_scree_on_active", true).commit()
        val power = shadowOf(app.getSystemService(PowerManager::class.java))
        // Screen on with flash_scree_on_active set, so the notification must not blink.
        power.setIsInteractive(true)
        post("com.android.messaging", "Ann", "Hi")
        Thread.sleep(200)
        assertEquals(2, torchOns.get())
        // Screen off, so blinking resumes and adds two more switch-ons.
        power.setIsInteractive(false)
        post("com.android.messaging", "Ann", "Hi")
        await { torchOns.get() == 4 && !torchLit() }
        assertEquals(4, torchOns.get())
    }
}
