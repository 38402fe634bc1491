/*
 * Robolectric tests of start-up routing and the onboarding pager. Each start builds SplashActivity
 * from the package's launch intent, advances the main looper's clock by some seconds, and reads
 * from the shadow application the one activity the splash started. The route follows three inputs:
 * the onboarding flag in shared preferences, whether the active network reports internet, and
 * static app state (premium flag, cached main ad, ad-load failure switch, dialog holder,
 * remote-config defaults). Every test resets that state first, so no test depends on another.
 * Preferences and connectivity are set before startApp so the splash sees them when it starts.
 */
package com.example.callerannouncer

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import app.ads.NativeAds
import app.dialog.DialogHolder
import app.feature.AppHelper
import app.feature.AppUtil
import com.example.callerannouncer.ui.main.MainActivity
import com.example.callerannouncer.ui.onBoarding.OnBoardingActivity
import com.example.callerannouncer.ui.splash.SplashActivity
import com.google.android.gms.ads.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import java.time.Duration

/** Splash → onboarding / main, offline and online, and the onboarding pages. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The file the app reads, named by its string resource; commit() stores a value before it
     * returns.
     */
    private val prefs = app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE)

    @Before
    fun reset() {
        AppHelper.premiumUnlocked = false
        NativeAds.mainNative = null
        MobileAds.failLoads = false
        DialogHolder.dialog = null
        // Drops defaults that an earlier test set, such as the map in the remote-config test.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        // So nextStartedActivity reports only what this test starts.
        shadowOf(app).clearNextStartedActivities()
    }

    /**
     * Advances the paused main looper's clock by the given seconds and runs every task due by
     * then; 0 runs only tasks already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun goOnline() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Tests that skip this take the offline path.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Starts the launcher activity as the app does; returns it and the screen it starts next. */
    private fun startApp(seconds: Long): Pair<Activity, Class<*>?> {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        idle(seconds)
        // nextStartedActivity removes one intent and is null when nothing started; the name
        // becomes a Class for comparison.
        return splash to shadowOf(app).nextStartedActivity?.component?.className?.let { Class.forName(it) }
    }

    @Test
    fun firstStartOfflineWaitsThreeSecondsThenShowsOnboarding() {
        prefs.edit().clear().commit()
        val (splash, early) = startApp(2)
        assertNull(early)
        // Two more seconds, 4 in all, pass the 3-second offline wait; at 2 nothing had started.
        idle(2)
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun secondStartOfflineGoesToMainThroughTheMainAd() {
        prefs.edit().putBoolean("showOnboardingScreen", false).commit()
        val (splash, next) = startApp(4)
        assertEquals(MainActivity::class.java, next)
        // Offline, the way to main still loads the main native ad first.
        assertNotNull(NativeAds.mainNative)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun secondStartWithPremiumGoesStraightToMainWithoutAnAd() {
        prefs.edit().putBoolean("showOnboardingScreen", false).commit()
        AppHelper.premiumUnlocked = true
        val (_, next) = startApp(4)
        assertEquals(MainActivity::class.java, next)
        assertNull(NativeAds.mainNative)
    }

    @Test
    fun onlineStartTakesTheUnpaidBillingAnswerThenRoutes() {
        goOnline()
        prefs.edit().clear().commit()
        AppHelper.premiumUnlocked = true
        // No 3-second wait online: billing answers, then remote config, then the route.
        val (splash, next) = startApp(0)
        // The flag was set true above, and the unpaid billing answer turns it false.
        assertFalse(AppHelper.premiumUnlocked)
        assertEquals(OnBoardingActivity::class.java, next)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun failedRemoteConfigFetchKeepsDefaultsAndStillRoutes() {
        goOnline()
        prefs.edit().putBoolean("showOnboardingScreen", false).commit()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("intertitialCounter" to 0L, "mainNative" to true, "sliderValue" to "[1]"))
        val (splash, next) = startApp(0)
        assertNotNull((splash as SplashActivity).remoteConfig)
        // These differ from the defaults set above (0, true, [1]), so AppUtil keeps its own
        // values: 3, false and an empty slider list.
        assertEquals(3L, AppUtil.intertitialCounter)
        assertFalse(AppUtil.mainNative)
        assertTrue(AppUtil.sliderList.isEmpty())
        assertEquals(MainActivity::class.java, next)
    }

    @Test
    fun onboardingNextThreeTimesThenGetStartedReachesMain() {
        prefs.edit().clear().commit()
        val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val binding = onBoarding.binding
        // From page 0, three taps reach page 3, where the get-started group replaces back and
        // next.
        repeat(3) { binding.btnNext.performClick() }
        assertEquals(3, binding.viewPager.currentItem)
        assertEquals(View.VISIBLE, binding.getStartedGroup.visibility)
        assertEquals(View.GONE, binding.backNextGroup.visibility)

        binding.btnGetStarted.performClick()
        // Read with a default of true, so false shows that Get Started wrote the flag.
        assertFalse(prefs.getBoolean("showOnboardingScreen", true))
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(onBoarding.isFinishing)
        assertNull(DialogHolder.dialog)
    }

    @Test
    fun onboardingBackMovesBackAndHidesOnTheFirstPage() {
        val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val binding = onBoarding.binding
        binding.btnNext.performClick()
        idle()
        binding.btnBack.performClick()
        assertEquals(0, binding.viewPager.currentItem)
        idle()
        binding.btnBack.performClick()
        // On page 0 a further Back hides the back button.
        assertEquals(View.GONE, binding.btnBack.visibility)
    }
}
