/*
 * Handles a click on one main menu entry, using the position fixed at construction to pick the
 * screen to open and whether an ad must come first. Positions 0 to 5 log an analytics event when
 * the network is available, and any other position opens settings with no event. Without premium
 * unlocked, the call, SMS and battery entries share the interstitial click counter in AppHelper.
 * The social and flash entries are gated by an unlock dialog until their own shown flag is set.
 * When an ad load or dialog is started, the click returns without starting an activity and hands
 * control to the AdShownCallback or MainTaskHandler it creates.
 */
package app.menu.click

import app.feature.AppHelper
import app.ads.InterstitialHolder
import app.ads.InterstitialLoadListener
import app.ads.NativeAds
import progress.AdProgress
import com.example.callerannouncer.ui.announcer.batteryAnnouncer.BatteryAnnouncerActivity
import com.example.callerannouncer.ui.announcer.callAnnuncer.CallAnnouncerActivity
import com.example.callerannouncer.ui.announcer.flashAnnouncer.FlashAnnouncerActivity
import com.example.callerannouncer.ui.announcer.smsAnnuncer.SMSAnnouncerActivity
import com.example.callerannouncer.ui.announcer.whatsAppAnnouncer.WhatsAppAnnouncerActivity
import com.example.callerannouncer.ui.main.MainActivity
import com.example.callerannouncer.ui.premium.PremiumActivity
import com.example.callerannouncer.ui.setting.SettingActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

import android.content.Intent
import android.util.Log
import android.view.View

class MainMenuClickListener(activity: MainActivity, position: Int) : View.OnClickListener {
    @JvmField
    val activity: MainActivity

    @JvmField
    val position: Int

    init {
        this.activity = activity
        this.position = position
    }

    /**
     * The clicked view is ignored and only position picks the branch; each branch ends by starting
     * an activity, showing a dialog, or starting ad work and returning early.
     */
    override fun onClick(v: View?) {
        when (this.position) {
            0 -> {
                MainActivity.initialValue
                AppHelper.initialized
                // The event is logged only when the network is available, but an offline click
                // still goes on to navigate.
                if (AppHelper.isNetworkAvailable(activity.context)) {
                    AppHelper.logEvent(
                        activity.context,
                        "dashboard_premium"
                    )
                }

                activity.startActivity(
                    Intent(
                        activity.activity,
                        PremiumActivity::class.java
                    )
                )
                // Only the premium entry finishes MainActivity after starting its target, which
                // takes this menu instance off the back stack.
                activity.finish()
            }

            1 -> {
                MainActivity.initialValue
                AppHelper.initialized
                if (AppHelper.isNetworkAvailable(activity.context)) {
                    AppHelper.logEvent(
                        activity.context,
                        "call_announcer"
                    )
                }

                val intent: Intent
                // With premium unlocked the counter is not read or advanced and no native ad is
                // requested, so premium clicks never shift when free users see an interstitial.
                if (AppHelper.premiumUnlocked) {
                    intent = Intent(
                        activity.activity,
                        CallAnnouncerActivity::class.java
                    )
                } else {
                    // interstitialClickCount is one click counter shared by call, SMS and battery, and
                    // interstitialInterval must be non-zero. For example, with interstitialInterval 3, counter
                    // values 0, 1, 2, 3 give counts 0, 1, 2, 0, so the 1st and 4th clicks show an
                    // interstitial.
                    val count = AppHelper.interstitialClickCount % AppHelper.interstitialInterval
                    Log.e("count", count.toString())
                    // The counter is advanced before the branch is chosen, so a click that
                    // triggers an interstitial counts too, even if that ad later fails to load or
                    // the device is offline.
                    AppHelper.interstitialClickCount += 1L
                    if (count == 0L) {
                        // The progress indicator is shown before any ad work, including the
                        // offline path, and nothing in this listener hides it again.
                        AdProgress.show(
                            activity.context,
                            activity.activity
                        )
                        val adContext = activity.context
                        val callback = AdShownCallback(activity, 1)
                        if (AppHelper.isNetworkAvailable(adContext)) {
                            // A cached interstitial in InterstitialHolder is passed straight to
                            // the callback; only when the slot is empty is a new ad requested,
                            // with the result routed through an InterstitialLoadListener that
                            // wraps the same callback.
                            val cachedAd = InterstitialHolder.interstitialAd
                            if (cachedAd == null) {
                                val request = AdRequest.Builder().build()
                                InterstitialAd.load(
                                    adContext,
                                    AppHelper.interstitialAdUnitId,
                                    request,
                                    InterstitialLoadListener(callback)
                                )
                                return
                            }
                            callback.onAdResult(cachedAd)
                            return
                        }
                        // Offline, the cached interstitial is cleared and the callback receives
                        // null at once, on the same call stack as the click.
                        InterstitialHolder.interstitialAd = null
                        callback.onAdResult(null)
                        return
                    }
                    // On a non-interstitial click, for example counter value 1 with interval 3, a
                    // native ad is loaded only if none is held in NativeAds.callAnnouncerAd and
                    // callAdEnabled is set; otherwise the click falls through and opens the screen
                    // directly.
                    if (NativeAds.callAnnouncerAd == null && AppHelper.callAdEnabled) {
                        AdProgress.show(
                            activity.context,
                            activity.activity
                        )
                        NativeAds.loadNativeAd(
                            activity,
                            AppHelper.callAdUnitId,
                            AdShownCallback(activity, 2)
                        )
                        return
                    }
                    intent = Intent(
                        activity.activity,
                        CallAnnouncerActivity::class.java
                    )
                }
                // Reached only with premium unlocked, or on a free click where no interstitial was
                // due and no native ad load was started.
                activity.startActivity(intent)
            }

            2 -> {
                MainActivity.initialValue
                AppHelper.initialized
                if (AppHelper.isNetworkAvailable(activity.context)) {
                    AppHelper.logEvent(
                        activity.context,
                        "sms_announcer"
                    )
                }

                val intent: Intent
                if (AppHelper.premiumUnlocked) {
                    intent = Intent(
                        activity.activity,
                        SMSAnnouncerActivity::class.java
                    )
                } else {
                    // Because the SMS entry reads the same counter as the call entry, clicks
                    // interleave. With interval 3, a call click at value 0 shows an interstitial,
                    // and an SMS click right after reads value 1 and shows none.
                    val count = AppHelper.interstitialClickCount % AppHelper.interstitialInterval
                    Log.e("count", count.toString())
                    AppHelper.interstitialClickCount += 1L
                    if (count == 0L) {
                        AdProgress.show(
                            activity.context,
                            activity.activity
                        )
                        val adContext = activity.context
                        // This entry uses AdShownCallback numbers 4 and 5, where the call entry
                        // uses 1 and 2.
                        val callback = AdShownCallback(activity, 4)
                        if (AppHelper.isNetworkAvailable(adContext)) {
                            val cachedAd = InterstitialHolder.interstitialAd
                            if (cachedAd == null) {
                                val request = AdRequest.Builder().build()
                                InterstitialAd.load(
                                    adContext,
                                    AppHelper.interstitialAdUnitId,
                                    request,
                                    InterstitialLoadListener(callback)
                                )
                                return
                            }
                            callback.onAdResult(cachedAd)
                            return
                        }
                        InterstitialHolder.interstitialAd = null
                        callback.onAdResult(null)
                        return
                    }
                    if (NativeAds.smsAnnouncerAd == null && AppHelper.smsAdEnabled) {
                        AdProgress.show(
                            activity.context,
                            activity.activity
                        )
                        NativeAds.loadNativeAd(
                            activity,
                            AppHelper.smsAdUnitId,
                            AdShownCallback(activity, 5)
                        )
                        return
                    }
                    intent = Intent(
                        activity.activity,
                        SMSAnnouncerActivity::class.java
                    )
                }
                activity.startActivity(intent)
            }

            3 -> {
                MainActivity.initialValue
                AppHelper.initialized
                if (AppHelper.isNetworkAvailable(activity.context)) {
                    AppHelper.logEvent(
                        activity.context,
                        "social_announcer"
                    )
                }

                val intent: Intent
                if (AppHelper.premiumUnlocked) {
                    intent = Intent(
                        activity.activity,
                        WhatsAppAnnouncerActivity::class.java
                    )
                } else {
                    // Until socialAdShown is set, the click is handed to UnlockDialog.show with two
                    // MainTaskHandler instances: 4 loads the rewarded ad, 5 opens premium.
                    if (!AppHelper.socialAdShown) {
                        app.dialog.UnlockDialog.show(
                            activity.context,
                            activity.activity,
                            MainTaskHandler(activity, 4),
                            MainTaskHandler(activity, 5)
                        )
                        return
                    }
                    // Once socialAdShown is set, the social entry behaves like the call entry's
                    // native ad step but never consults the interstitial counter.
                    if (NativeAds.socialAnnouncerAd == null && AppHelper.socialAdEnabled) {
                        AdProgress.show(
                            activity.context,
                            activity.activity
                        )
                        NativeAds.loadNativeAd(
                            activity,
                            AppHelper.socialAdUnitId,
                            AdShownCallback(activity, 8)
                        )
                        return
                    }
                    intent = Intent(
                        activity.activity,
                        WhatsAppAnnouncerActivity::class.java
                    )
                }
                activity.startActivity(intent)
            }

            4 -> {
                MainActivity.initialValue
                AppHelper.initialized
                if (AppHelper.isNetworkAvailable(activity.context)) {
                    AppHelper.logEvent(
                        activity.context,
                        "battery_announcer"
                    )
                }

                val intent: Intent
                // A battery click reads and advances the shared counter only when premium is
                // locked and batteryAdEnabled is set. With the flag off, battery clicks leave the
                // counter unchanged, and this entry has no native ad step.
                if (!AppHelper.premiumUnlocked && AppHelper.batteryAdEnabled) {
                    val count = AppHelper.interstitialClickCount % AppHelper.interstitialInterval
                    Log.e("count", count.toString())
                    AppHelper.interstitialClickCount += 1L
                    if (count == 0L) {
                        AdProgress.show(
                            activity.context,
                            activity.activity
                        )
                        val adContext = activity.context
                        val callback = AdShownCallback(activity, 9)
                        if (AppHelper.isNetworkAvailable(adContext)) {
                            val cachedAd = InterstitialHolder.interstitialAd
                            if (cachedAd == null) {
                                val request = AdRequest.Builder().build()
                                InterstitialAd.load(
                                    adContext,
                                    AppHelper.interstitialAdUnitId,
                                    request,
                                    InterstitialLoadListener(callback)
                                )
                                return
                            }
                            callback.onAdResult(cachedAd)
                            return
                        }
                        InterstitialHolder.interstitialAd = null
                        callback.onAdResult(null)
                        return
                    }
                    // Both branches build the same intent; they differ only in whether the counter
                    // was advanced on the way.
                    intent = Intent(
                        activity.activity,
                        BatteryAnnouncerActivity::class.java
                    )
                } else {
                    intent = Intent(
                        activity.activity,
                        BatteryAnnouncerActivity::class.java
                    )
                }
                activity.startActivity(intent)
            }

            5 -> {
                MainActivity.initialValue
                AppHelper.initialized
                if (AppHelper.isNetworkAvailable(activity.context)) {
                    AppHelper.logEvent(
                        activity.context,
                        "flash_announcer"
                    )
                }

                val intent: Intent
                if (AppHelper.premiumUnlocked) {
                    intent = Intent(
                        activity.activity,
                        FlashAnnouncerActivity::class.java
                    )
                } else {
                    // The flash entry checks adShown, a flag separate from socialAdShown, so
                    // passing one entry's unlock dialog leaves the other entry gated.
                    if (!AppHelper.adShown) {
                        app.dialog.UnlockDialog.show(
                            activity.context,
                            activity.activity,
                            MainTaskHandler(activity, 9),
                            MainTaskHandler(activity, 10)
                        )
                        return
                    }
                    if (NativeAds.flashAnnouncerAd == null && AppHelper.flashAdEnabled) {
                        AdProgress.show(
                            activity.context,
                            activity.activity
                        )
                        NativeAds.loadNativeAd(
                            activity,
                            AppHelper.flashAdUnitId,
                            AdShownCallback(activity, 12)
                        )
                        return
                    }
                    intent = Intent(
                        activity.activity,
                        FlashAnnouncerActivity::class.java
                    )
                }
                activity.startActivity(intent)
            }

            else -> {
                // Every position other than 0 to 5, negatives included, lands here: settings opens
                // with no analytics event and no premium or ad check, and MainActivity stays open.
                MainActivity.initialValue
                activity.startActivity(
                    Intent(
                        activity.activity,
                        SettingActivity::class.java
                    )
                )
            }
        }
    }
}
