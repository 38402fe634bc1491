package app.menu.click

import android.content.Intent
import android.widget.Toast
import com.example.callerannouncer.ui.announcer.batteryAnnouncer.BatteryAnnouncerActivity
import com.example.callerannouncer.ui.announcer.callAnnuncer.CallAnnouncerActivity
import com.example.callerannouncer.ui.announcer.flashAnnouncer.FlashAnnouncerActivity
import com.example.callerannouncer.ui.announcer.smsAnnuncer.SMSAnnouncerActivity
import com.example.callerannouncer.ui.announcer.whatsAppAnnouncer.WhatsAppAnnouncerActivity
import com.example.callerannouncer.ui.main.MainActivity
import com.example.callerannouncer.ui.premium.PremiumActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import app.ads.NativeAds
import app.ads.RewardedHolder
import app.ads.RewardedLoadListener
import app.dialog.DialogHolder
import app.feature.AppHelper

/**
 * Continuation with no input, run after an interstitial or rewarded ad or called directly.
 * actionId picks the next screen, message or load.
 */
class MainTaskHandler(
    private val activity: MainActivity,
    private val actionId: Int
) : () -> Any {
    override fun invoke(): Any {
        val c1 = activity
        return when (actionId) {
            0 -> {
                // A native ad loads first only when slot 6 is empty and ads are enabled.
                // MainActionHandler id 0 then stores it and opens the screen. A cached ad skips
                // the load.
                if (NativeAds.adSlot6 == null && AppHelper.showAds) {
                    NativeAds.loadNativeAd(c1, AppHelper.featureAdId, MainActionHandler(c1, 0))
                } else {
                    if (!c1.activity.isFinishing && !c1.activity.isDestroyed) {
                        if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                            try {
                                DialogHolder.dialog?.dismiss()
                                DialogHolder.dialog = null
                            } catch (e: Exception) {
                            }
                        }
                    }
                    c1.startActivity(Intent(c1.activity, CallAnnouncerActivity::class.java))
                }
                Unit
            }
            1 -> {
                if (NativeAds.adSlot7 == null && AppHelper.showNative) {
                    // MainActionHandler id 3 fills slot 7 and opens the SMS screen.
                    NativeAds.loadNativeAd(c1, AppHelper.settingsAdId, MainActionHandler(c1, 3))
                } else {
                    if (!c1.activity.isFinishing && !c1.activity.isDestroyed) {
                        if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                            try {
                                DialogHolder.dialog?.dismiss()
                                DialogHolder.dialog = null
                            } catch (e: Exception) {
                            }
                        }
                    }
                    c1.startActivity(Intent(c1.activity, SMSAnnouncerActivity::class.java))
                }
                Unit
            }
            2 -> {
                // Reached only after a rewarded ad completes, through MainActionHandler id 7.
                AppHelper.adLoaded = true
                AppHelper.adShown = true
                if (NativeAds.adSlot8 == null && AppHelper.showAppOpen) {
                    NativeAds.loadNativeAd(c1, AppHelper.homeAdId, MainActionHandler(c1, 6))
                } else {
                    if (!c1.activity.isFinishing && !c1.activity.isDestroyed) {
                        if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                            try {
                                DialogHolder.dialog?.dismiss()
                                DialogHolder.dialog = null
                            } catch (e: Exception) {
                            }
                        }
                    }
                    c1.startActivity(Intent(c1.activity, WhatsAppAnnouncerActivity::class.java))
                }
                Unit
            }
            3 -> {
                DialogHolder.dialog?.dismiss()
                Toast.makeText(c1.context, "Please try again and watch full Ad", Toast.LENGTH_SHORT).show()
            }
            4 -> {
                // The loading dialog shows first. Every later path dismisses it through
                // DialogHolder.
                DialogHolder.showLoading(c1.context, c1.activity)
                val context = c1.context
                val handler = MainActionHandler(c1, 7)
                if (AppHelper.isNetworkAvailable(context)) {
                    val ad = RewardedHolder.rewardedAd
                    if (ad == null) {
                        // RewardedLoadListener passes the load result to MainActionHandler id 7.
                        RewardedAd.load(
                            context,
                            AppHelper.appOpenAdId,
                            AdRequest.Builder().build(),
                            RewardedLoadListener(handler)
                        )
                    } else {
                        // A cached rewarded ad is passed on without reloading.
                        handler.invoke(ad)
                    }
                } else {
                    // Offline, the cached ad is dropped and null is passed on, so the retry toast
                    // shows.
                    RewardedHolder.rewardedAd = null
                    handler.invoke(null)
                }
                Unit
            }
            5 -> {
                c1.startActivity(Intent(c1.activity, PremiumActivity::class.java))
                // MainActivity finishes after the premium screen starts.
                c1.finish()
            }
            6 -> {
                // The battery screen opens with no ad step.
                if (!c1.activity.isFinishing && !c1.activity.isDestroyed) {
                    if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                        try {
                            DialogHolder.dialog?.dismiss()
                            DialogHolder.dialog = null
                        } catch (e: Exception) {
                        }
                    }
                }
                c1.startActivity(Intent(c1.activity, BatteryAnnouncerActivity::class.java))
                Unit
            }
            7 -> {
                AppHelper.adShown = true
                AppHelper.adLoaded = true
                if (NativeAds.adSlot9 == null && AppHelper.showRewarded) {
                    NativeAds.loadNativeAd(c1, AppHelper.menuAdId, MainActionHandler(c1, 10))
                } else {
                    if (!c1.activity.isFinishing && !c1.activity.isDestroyed) {
                        if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                            try {
                                DialogHolder.dialog?.dismiss()
                                DialogHolder.dialog = null
                            } catch (e: Exception) {
                            }
                        }
                    }
                    c1.startActivity(Intent(c1.activity, FlashAnnouncerActivity::class.java))
                }
                Unit
            }
            8 -> {
                DialogHolder.dialog?.dismiss()
                Toast.makeText(c1.context, "Please try again and watch full Ad", Toast.LENGTH_SHORT).show()
            }
            9 -> {
                DialogHolder.showLoading(c1.context, c1.activity)
                val context = c1.context
                // Same flow as id 4, but results go to MainActionHandler id 11, which leads to the
                // flash screen.
                val handler = MainActionHandler(c1, 11)
                if (AppHelper.isNetworkAvailable(context)) {
                    val ad = RewardedHolder.rewardedAd
                    if (ad == null) {
                        RewardedAd.load(
                            context,
                            AppHelper.appOpenAdId,
                            AdRequest.Builder().build(),
                            RewardedLoadListener(handler)
                        )
                    } else {
                        handler.invoke(ad)
                    }
                } else {
                    RewardedHolder.rewardedAd = null
                    handler.invoke(null)
                }
                Unit
            }
            10 -> {
                c1.startActivity(Intent(c1.activity, PremiumActivity::class.java))
                c1.finish()
            }
            // Id 11 and every unknown id finish MainActivity.
            11 -> { c1.finish() }
            else -> { c1.finish() }
        }
    }
}
