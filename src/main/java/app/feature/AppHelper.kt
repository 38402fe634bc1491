/*
 * Holds process-wide mutable settings, mainly ad unit ids and on/off switches, plus small
 * stateless helpers for ringer mode, analytics, toasts, connectivity and opening the store
 * listing. Every var lives in this single object, so a value written by one screen is what every
 * other reader sees next. The read-only aliases at the end re-read their backing var on each
 * access rather than copying it.
 */
package app.feature

import kotlinx.coroutines.Job
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AppHelper {
    var appOpenAdId: String = "YOUR_AD_UNIT_ID_01"
    var bannerAdId: String = "YOUR_AD_UNIT_ID_02"
    var interstitialInterval: Long = 3L
    var interstitialClickCount: Long = 3L
    var callAdId: String = "YOUR_AD_UNIT_ID_03"
    var exitAdId: String = "YOUR_AD_UNIT_ID_04"
    var adsEnabled: Boolean = true
    var pendingMessage: String = ""
    var adLoaded: Boolean = false
    /**
     * Only holds a reference; nothing in this object starts or cancels the job.
     */
    var announcementJob: Job? = null
    var adShown: Boolean = false
    var premiumUnlocked: Boolean = false
    var torchOn: Boolean = false
    var showAds: Boolean = true
    var notificationsEnabled: Boolean = false
    var vibrateEnabled: Boolean = false
    var showAppOpen: Boolean = true
    var showBanner: Boolean = true
    var showExit: Boolean = true
    var showInterstitial: Boolean = true
    var showNative: Boolean = true
    var showOnboarding: Boolean = true
    var showResult: Boolean = true
    var showRewarded: Boolean = true
    var showSettingsAd: Boolean = true
    var showSplash: Boolean = true
    var featureAdId: String = "YOUR_AD_UNIT_ID_05"
    var flashAdId: String = "YOUR_AD_UNIT_ID_06"
    var homeAdId: String = "YOUR_AD_UNIT_ID_07"
    var interstitialAdId: String = "YOUR_AD_UNIT_ID_08"
    var menuAdId: String = "YOUR_AD_UNIT_ID_09"
    var nativeAdId: String = "YOUR_AD_UNIT_ID_10"
    var onboardingAdId: String = "YOUR_AD_UNIT_ID_11"
    var resultAdId: String = "YOUR_AD_UNIT_ID_12"
    var rewardedAdId: String = "YOUR_AD_UNIT_ID_13"
    var settingsAdId: String = "YOUR_AD_UNIT_ID_14"
    var smsAdId: String = "YOUR_AD_UNIT_ID_15"
    var splashAdId: String = "YOUR_AD_UNIT_ID_16"
    /**
     * One shared mutable list; every caller that adds to it sees the others' items until it is
     * cleared.
     */
    var selectedItems: ArrayList<Any?> = ArrayList()
    var soundEnabled: Boolean = true

    /**
     * Reads the current ringer mode on each call; since AudioManager reports one mode at a time,
     * at most one of these three checks is true.
     */
    fun isSilentMode(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT
    }

    fun isNormalMode(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL
    }

    fun isVibrateMode(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE
    }

    /**
     * The event name doubles as the key and value of its single parameter, e.g. "share" logs event
     * share with share="share".
     */
    fun logEvent(context: Context, name: String) {
        val analytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString(name, name)
        analytics.logEvent(name, bundle)
    }

    fun showToast(context: Context, message: String) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns false when the active network reports no capabilities; otherwise true only if it
     * claims internet capability, which does not prove the connection works.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        return networkCapabilities != null &&
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Tries the market: link first; only if no app handles it does it fall back to the web
     * listing, and that second start is not caught.
     */
    fun openPlayStore(context: Context) {
        val uri = Uri.parse("market://details?id=callernameannouncer.messaggeannouncer.smsannouncer.flashalert")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store out of the back stack, and NEW_DOCUMENT with MULTIPLE_TASK
        // opens it in its own task.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=callernameannouncer.messaggeannouncer.smsannouncer.flashalert")
                )
            )
        }
    }

    // Read by the menu and feedback listeners only to load AppHelper; they hold no state.
    val initialized: Boolean = true
    val flag: Boolean = true

    // The names the main menu reads for the ad settings above.
    val interstitialAdUnitId get() = interstitialAdId
    /**
     * Several aliases share one backing var: smsAdUnitId and policyNativeAdId both read
     * settingsAdId, and featureAd and callAdUnitId both read featureAdId.
     */
    val callAdEnabled get() = showAds
    val callAdUnitId get() = featureAdId
    val featureAd get() = featureAdId
    val callAd get() = callAdId
    val isPremiumUnlocked get() = premiumUnlocked
    val splashBannerId get() = smsAdId
    val policyNativeAdId get() = settingsAdId
    val homeNativeId get() = flashAdId
    val smsAdEnabled get() = showNative
    val smsAdUnitId get() = settingsAdId
    val socialAdEnabled get() = showAppOpen
    val socialAdUnitId get() = homeAdId
    val batteryAdEnabled get() = showInterstitial
    val flashAdEnabled get() = showRewarded
    val flashAdUnitId get() = menuAdId

    // The WhatsApp gate reads the flag a watched rewarded ad sets (one flag).
    val socialAdShown
        get() = adLoaded
}
