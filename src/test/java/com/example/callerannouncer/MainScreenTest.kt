/*
 * Robolectric tests for the main screen's cards, buttons and dialogs, and for the settings screen.
 * The ad flags, the interstitial counter, the native-ad slots and the dialog holders are static,
 * so reset() puts them back before each test and between loop passes, and restore() turns ad-load
 * failure off again. online() gives the active network internet capability, which the ad paths
 * need, and idle() runs five seconds of posted work. opened() pops the next started intent and
 * builds that activity, so each check proves the screen really starts with the intent the app
 * sent.
 */
package com.example.callerannouncer

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import app.ads.InterstitialHolder
import app.ads.NativeAds
import app.ads.RewardedHolder
import app.dialog.DialogHolder
import app.dialog.RatingDialogHolder
import app.dialog.UnlockDialog
import app.feature.AppHelper
import app.permission.PermissionUtils
import com.example.callerannouncer.ui.main.MainActivity
import com.example.callerannouncer.ui.setting.SettingActivity
import com.google.android.gms.ads.MobileAds
import common.IsInAppUpdate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun reset() {
        AppHelper.adLoaded = false; AppHelper.adShown = false; AppHelper.premiumUnlocked = false
        AppHelper.interstitialInterval = 3L; AppHelper.interstitialClickCount = 1L // no interstitial on the first tap
        InterstitialHolder.interstitialAd = null; RewardedHolder.rewardedAd = null
        NativeAds.mainNative = null; NativeAds.callAnnouncerAd = null; NativeAds.smsAnnouncerAd = null
        NativeAds.socialAnnouncerAd = null; NativeAds.flashAnnouncerAd = null
        DialogHolder.dialog = null; RatingDialogHolder.dialog = null; UnlockDialog.dialog = null
    }

    @After fun restore() { MobileAds.failLoads = false }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Each read pops the queue, so a second call returns the next start or null.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity
    // The started screen, built as the app would open it; its simple name.
    @Suppress("UNCHECKED_CAST")
    private fun opened(): String? = next()?.let {
        // Building the target with the very intent that was sent shows it can start from it; only
        // the simple name is returned.
        val cls = Class.forName(it.component!!.className) as Class<Activity>
        Robolectric.buildActivity(cls, it).setup(); cls.simpleName
    }
    /**
     * Idles after the click so the dialog's posted work, an ad included, has run before the
     * checks.
     */
    private fun click(d: Dialog?, id: Int) = d!!.findViewById<View>(id).performClick().also { idle() }

    private fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Without this the network lacks internet capability and the watch path gets no rewarded
        // ad, as the offline test shows.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test fun callSmsBatterySettingsAndPremiumEntriesOpenTheirScreens() {
        val m = main()
        for ((view, screen) in listOf(m.binding.callCard to "CallAnnouncerActivity",
            m.binding.smsCard to "SMSAnnouncerActivity", m.binding.batteryCard to "BatteryAnnouncerActivity",
            m.binding.settingsCard to "SettingActivity", m.binding.whatsAppAnnouncerButton to "WhatsAppAnnouncerActivity")) {
            view.performClick(); idle()
            assertEquals(screen, opened())
            // Set back to 1 on each pass, so every tap opens its screen at once instead of through
            // an interstitial.
            AppHelper.interstitialClickCount = 1L
        }
        m.binding.removeAdsButton.performClick()
        assertEquals("PremiumActivity", opened())
        assertTrue(m.isFinishing)
    }

    // Every interstitialInterval-th tap (counter % interstitialInterval == 0) goes through the interstitial,
    // which opens the screen once it is dismissed; the other taps open it at once.
    @Test fun interstitialOnEveryBlinkOnDelayTapThenTheScreenOpens() {
        online()
        val m = main()
        // Counter 0 makes the first tap an ad tap: taps 1 to 4 see 0, 1, 2, 3, and only 0 % 3 and
        // 3 % 3 are 0.
        AppHelper.interstitialClickCount = 0L
        val seen = (1..4).map {
            m.binding.callCard.performClick()
            // A direct open queues its intent at the tap, while one behind the ad is queued only
            // after idle, when the ad is dismissed, so a null here marks the "+ad" case.
            val direct = next()
            idle()
            (direct ?: next())?.component?.shortClassName?.substringAfterLast('.') +
                if (direct == null) "+ad" else ""
        }
        assertEquals(listOf("CallAnnouncerActivity+ad", "CallAnnouncerActivity", "CallAnnouncerActivity",
            "CallAnnouncerActivity+ad"), seen)
        // Each tap adds one to the counter, so four taps end at 4.
        assertEquals(4L, AppHelper.interstitialClickCount)
        assertNull(InterstitialHolder.interstitialAd) // shown once, then dropped
        assertFalse(DialogHolder.dialog?.isShowing == true)
    }

    @Test fun whatsAppAndFlashOpenAfterTheUnlockDialogsWatchPath() {
        online()
        for ((n, screen) in listOf(3 to "WhatsAppAnnouncerActivity", 5 to "FlashAnnouncerActivity")) {
            // @Before runs once per test, so each pass resets the static state itself.
            reset()
            val m = main()
            (if (n == 3) m.binding.whatsAppCard else m.binding.flashCard).performClick(); idle()
            // While locked, the tap starts nothing and shows the unlock dialog.
            assertNull(next())
            assertTrue(UnlockDialog.dialog!!.isShowing)
            click(UnlockDialog.dialog, R.id.btnWatchAd)
            assertEquals(screen, opened())
            assertTrue(AppHelper.adLoaded && AppHelper.adShown)
            // unlocked: the next tap opens the screen without the dialog
            (if (n == 3) m.binding.whatsAppCard else m.binding.flashCard).performClick(); idle()
            // The holder is empty after the second tap, so no unlock dialog came back once the
            // screen was unlocked.
            assertNull(UnlockDialog.dialog)
            assertEquals(screen, opened())
        }
    }

    @Test fun unlockDialogPremiumPathOpensPremiumAndOfflineWatchIsRefused() {
        val m = main()
        m.binding.flashCard.performClick(); idle()
        click(UnlockDialog.dialog, R.id.btnWatchAd) // offline: no rewarded ad, the retry toast, the screen stays locked
        assertNull(next())
        assertEquals("Please try again and watch full Ad", ShadowToast.getTextOfLatestToast())
        assertFalse(AppHelper.adShown)
        // Premium in the unlock dialog opens PremiumActivity and finishes the main screen, as
        // remove-ads does.
        m.binding.whatsAppCard.performClick(); idle()
        click(UnlockDialog.dialog, R.id.btnPremium)
        assertEquals("PremiumActivity", opened())
        assertTrue(m.isFinishing)
    }

    @Test fun shareSendsTheStoreLink() {
        main().binding.shareButton.performClick()
        val chooser = next()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share intent is wrapped in the chooser under EXTRA_INTENT.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://play.google.com/store/apps/details?id="))
    }

    // Below 2.5 stars the feedback dialog replaces the rating dialog; an empty text is refused,
    // a written one becomes the email.
    @Test fun lowRatingLeadsToFeedbackEmailAndEmptyFeedbackIsRefused() {
        val m = main()
        m.binding.feedbackButton.performClick(); idle()
        val rating = RatingDialogHolder.dialog!!
        // A rating of 2 is below the 2.5 threshold, so submit swaps in the feedback dialog.
        rating.findViewById<RatingBar>(R.id.ratingBar).rating = 2f
        click(rating, R.id.btnSubmit)
        assertFalse(rating.isShowing)
        val fb = RatingDialogHolder.dialog!!
        assertNotSame(rating, fb)
        click(fb, R.id.btnSubmit)
        assertEquals("Please write something", ShadowToast.getTextOfLatestToast())
        assertTrue(fb.isShowing)
        // The refused empty submit starts no email.
        assertNull(next())
        fb.findViewById<TextView>(R.id.feedbackText).text = "hello"
        click(fb, R.id.btnSubmit)
        assertFalse(fb.isShowing)
        // The email intent sits inside a chooser; "message/rfc822" is the mail type and the
        // feedback is its text.
        val mail = next()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("message/rfc822", mail.type)
        assertEquals("hello", mail.getStringExtra(Intent.EXTRA_TEXT))
        // Sending feedback keeps the main screen open.
        assertFalse(m.isFinishing)
    }

    @Test fun ratingThresholdOpensTheStoreFromTwoAndAHalfStars() {
        // 2.5 is the lowest rating that opens the store through a market URI; at 2 the app stays
        // open and shows the feedback dialog.
        for ((stars, store) in listOf(2.5f to true, 2f to false)) {
            // Cleared on each pass so the check below sees only this pass's dialog.
            RatingDialogHolder.dialog = null
            main().binding.feedbackButton.performClick(); idle()
            RatingDialogHolder.dialog!!.findViewById<RatingBar>(R.id.ratingBar).rating = stars
            click(RatingDialogHolder.dialog, R.id.btnSubmit)
            val i = next()
            assertEquals(store, i?.data?.scheme == "market")
            assertEquals(!store, RatingDialogHolder.dialog?.isShowing == true)
        }
    }

    @Test fun feedbackCancelClosesTheDialog() {
        val m = main()
        m.binding.feedbackButton.performClick(); idle()
        RatingDialogHolder.dialog!!.findViewById<RatingBar>(R.id.ratingBar).rating = 1f
        click(RatingDialogHolder.dialog, R.id.btnSubmit)
        val fb = RatingDialogHolder.dialog!!
        // Cancel closes the feedback dialog and sends nothing.
        click(fb, R.id.btnCancel)
        assertFalse(fb.isShowing)
        assertNull(next())
    }

    @Test fun permissionsButtonAsksForAPendingPermissionAndAccessHidesTheCard() {
        val m = main()
        // The card shows on a fresh start and hides once the setting written below names this
        // package's service.
        assertEquals(View.VISIBLE, m.binding.permissionCard.visibility)
        m.binding.permissionsButton.performClick()
        val asked = shadowOf(m).lastRequestedPermission
        assertNotNull(asked)
        // Only one permission is asked for: the first of PermissionUtils.pendingPermissions.
        assertEquals(PermissionUtils.pendingPermissions.first(), asked.requestedPermissions.single())
        // Lists a service of this package in the enabled accessibility services setting; a newly
        // built main screen reads it and hides both card and hint.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            app.packageName + "/x.AnnouncerService")
        val b = main().binding
        assertEquals(View.GONE, b.permissionCard.visibility)
        assertEquals(View.GONE, b.permissionHint.visibility)
    }

    @Test fun backFinishesAndTheSliderAndUpdateStayOff() {
        val m = main(); idle()
        assertEquals(View.GONE, m.binding.sliderLayout.visibility)
        assertFalse(IsInAppUpdate)
        // Back through the dispatcher finishes the main screen.
        m.onBackPressedDispatcher.onBackPressed()
        assertTrue(m.isFinishing)
    }

    @Test fun nativeAdAreaFillsOnlineAndStaysHiddenOnFailure() {
        online()
        val m = main(); idle()
        // When online, the native ad is loaded and added to nativeAdLayout, which shows.
        assertEquals(View.VISIBLE, m.binding.nativeAdLayout.visibility)
        assertTrue(m.binding.nativeAdLayout.childCount > 0)
        // reset() empties the native-ad slots so the second screen has none left from the first,
        // and failLoads makes its load fail, leaving the layout empty.
        reset(); MobileAds.failLoads = true
        val f = main(); idle()
        assertEquals(0, f.binding.nativeAdLayout.childCount)
    }

    @Test fun settingsOptionsDoTheirJobs() {
        // A fresh screen is built for each use, since firstOption finishes the first one.
        fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val s = settings()
        s.binding.firstOption.performClick()
        assertTrue(s.isFinishing)
        val b = settings().binding
        // Share, rate and feedback start a chooser with a send intent, a market intent and a
        // chooser with an email, in that order.
        b.shareCard.performClick()
        assertEquals(Intent.ACTION_SEND, next()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        b.rateUsCard.performClick()
        assertEquals("market", next()!!.data!!.scheme)
        b.feedbackCard.performClick()
        assertEquals("message/rfc822", next()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)
        b.premiumCard.performClick()
        assertEquals("PremiumActivity", opened())
    }
}
