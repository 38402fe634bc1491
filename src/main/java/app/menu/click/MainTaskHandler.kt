/*
 * Runs one step of the main screen's navigation and ad flow as a no-argument callback, with the
 * step chosen by the integer id given at construction. Announcer steps either load a native ad and
 * hand the result to a MainActionHandler that opens the screen, or open the screen at once when an
 * ad is already cached or the gating flag is off. Rewarded steps call DialogHolder.showLoading,
 * get a rewarded ad from RewardedHolder or the network, and pass it, or null, to MainActionHandler
 * id 7 or 11. The show callbacks of those handlers come back here as ids 2, 3, 7 and 8.
 */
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
 * Implements () -> Any, so it can be passed where a no-argument callback is expected, such as
 * FullScreenCallback, FullScreenMediator or DismissDialogClickListener.
 */
class MainTaskHandler(
    private val activity: MainActivity,
    private val actionId: Int
) : () -> Any {
    /**
     * Ids 11 and 12, and any other id without a case, finish the activity.
     */
    override fun invoke(): Any {
        return when (actionId) {
            // Call announcer step. A native ad is loaded only when none is cached and showAds is
            // true, and MainActionHandler id 0 opens the screen whether or not an ad arrived.
            // Otherwise the shared dialog is closed and the screen opens directly.
            0 -> {
                if (NativeAds.callAnnouncerAd == null && AppHelper.showAds) {
                    NativeAds.loadNativeAd(activity, AppHelper.featureAdId, MainActionHandler(activity, 0))
                } else {
                    if (!activity.activity.isFinishing && !activity.activity.isDestroyed) {
                        if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                            try {
                                DialogHolder.dialog?.dismiss()
                                DialogHolder.dialog = null
                            } catch (e: Exception) {
                            }
                        }
                    }
                    activity.startActivity(Intent(activity.activity, CallAnnouncerActivity::class.java))
                }
                Unit
            }
            // SMS announcer step with the same shape as id 0, gated on showNative, loading with
            // settingsAdId and continued by MainActionHandler id 3.
            1 -> {
                if (NativeAds.smsAnnouncerAd == null && AppHelper.showNative) {
                    NativeAds.loadNativeAd(activity, AppHelper.settingsAdId, MainActionHandler(activity, 3))
                } else {
                    if (!activity.activity.isFinishing && !activity.activity.isDestroyed) {
                        if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                            try {
                                DialogHolder.dialog?.dismiss()
                                DialogHolder.dialog = null
                            } catch (e: Exception) {
                            }
                        }
                    }
                    activity.startActivity(Intent(activity.activity, SMSAnnouncerActivity::class.java))
                }
                Unit
            }
            // Runs after the rewarded ad completes on the WhatsApp path. Both ad flags are set
            // before continuing, and the native-ad step is gated on showAppOpen and continued by
            // MainActionHandler id 6.
            2 -> {
                AppHelper.adLoaded = true
                AppHelper.adShown = true
                if (NativeAds.socialAnnouncerAd == null && AppHelper.showAppOpen) {
                    NativeAds.loadNativeAd(activity, AppHelper.homeAdId, MainActionHandler(activity, 6))
                } else {
                    if (!activity.activity.isFinishing && !activity.activity.isDestroyed) {
                        if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                            try {
                                DialogHolder.dialog?.dismiss()
                                DialogHolder.dialog = null
                            } catch (e: Exception) {
                            }
                        }
                    }
                    activity.startActivity(Intent(activity.activity, WhatsAppAnnouncerActivity::class.java))
                }
                Unit
            }
            // Rewarded-ad failure. The shared dialog is dismissed but DialogHolder.dialog is not
            // cleared, and the user is asked to retry.
            3 -> {
                DialogHolder.dialog?.dismiss()
                Toast.makeText(activity.context, "Please try again and watch full Ad", Toast.LENGTH_SHORT).show()
            }
            // Starts the WhatsApp path by delivering a rewarded ad to MainActionHandler id 7. A
            // cached ad is passed directly; otherwise one is loaded with appOpenAdId. Without
            // network the cache is cleared and null is passed, which makes id 7 dismiss the dialog
            // and show the retry toast.
            4 -> {
                DialogHolder.showLoading(activity.context, activity.activity)
                val context = activity.context
                val handler = MainActionHandler(activity, 7)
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
            // Opens the premium screen and finishes this activity, so Back from the premium screen
            // does not return to it.
            5 -> {
                activity.startActivity(Intent(activity.activity, PremiumActivity::class.java))
                activity.finish()
            }
            // Battery announcer step, reached after the interstitial of MainActionHandler id 9. It
            // has no native-ad load.
            6 -> {
                if (!activity.activity.isFinishing && !activity.activity.isDestroyed) {
                    if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                        try {
                            DialogHolder.dialog?.dismiss()
                            DialogHolder.dialog = null
                        } catch (e: Exception) {
                        }
                    }
                }
                activity.startActivity(Intent(activity.activity, BatteryAnnouncerActivity::class.java))
                Unit
            }
            // Flash path counterpart of id 2, gated on showRewarded and continued by
            // MainActionHandler id 10.
            7 -> {
                AppHelper.adShown = true
                AppHelper.adLoaded = true
                if (NativeAds.flashAnnouncerAd == null && AppHelper.showRewarded) {
                    NativeAds.loadNativeAd(activity, AppHelper.menuAdId, MainActionHandler(activity, 10))
                } else {
                    if (!activity.activity.isFinishing && !activity.activity.isDestroyed) {
                        if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                            try {
                                DialogHolder.dialog?.dismiss()
                                DialogHolder.dialog = null
                            } catch (e: Exception) {
                            }
                        }
                    }
                    activity.startActivity(Intent(activity.activity, FlashAnnouncerActivity::class.java))
                }
                Unit
            }
            // Flash path counterpart of id 3.
            8 -> {
                DialogHolder.dialog?.dismiss()
                Toast.makeText(activity.context, "Please try again and watch full Ad", Toast.LENGTH_SHORT).show()
            }
            // Flash path counterpart of id 4, delivering to MainActionHandler id 11.
            9 -> {
                DialogHolder.showLoading(activity.context, activity.activity)
                val context = activity.context
                val handler = MainActionHandler(activity, 11)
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
            // Same as id 5.
            10 -> {
                activity.startActivity(Intent(activity.activity, PremiumActivity::class.java))
                activity.finish()
            }
            11 -> { activity.finish() }
            else -> { activity.finish() }
        }
    }
}
