/*
 * Routes three kinds of platform callbacks into app state, each reading target and extra through
 * casts that throw ClassCastException if the constructor was given other types. A billing result
 * with a Purchase records a recognised subscription in the PurchaseHelper's store. A completed
 * task copies ad flags, ad unit IDs and counters from the splash activity's remoteConfig into
 * AppUtil, then reports the outcome to a loader callback. A loaded consent form is shown on the
 * given activity. The class keeps no state of its own beyond its constructor values; all results
 * go to AppUtil, the store or the callbacks.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import app.billing.PurchaseHelper
import app.feature.AppUtil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.example.callerannouncer.ui.splash.SplashActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener
import java.lang.reflect.Type

// The app's purchase, remote-config and consent-form callbacks; each method reads its own
// target and extra, and kind is not read.
class ResultHandler(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : OnConsentFormLoadSuccessListener, OnCompleteListener<Any?> {
    /**
     * Expects target to be the Purchase and extra the PurchaseHelper. Only the first product of
     * the purchase is examined, and any response code other than OK leaves the store untouched.
     */
    fun onPurchaseUpdated(billingResult: BillingResult) {
        val purchase = target as Purchase
        val purchaseHelper = extra as PurchaseHelper
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.e("premium", "You are Premium User")
            Log.e("premium", "SKU : " + purchase.products.get(0))
            if (purchase.products.get(0) != null) {
                val sku = purchase.products.get(0)
                if (sku != null) {
                    val store = purchaseHelper.subscriptionStore
                    // Only the three listed SKUs are saved, each under its own string. Any other
                    // product ID falls through with nothing stored. For example, "newmonthly"
                    // saves "newmonthly" and logs two more lines.
                    when (sku) {
                        "newmonthly" -> {
                            store.saveSubscription("newmonthly")
                            Log.e("premium", "You are Premium User")
                            Log.e("premium", "SKU : " + purchase.products.get(0))
                        }
                        "yearlyadsfree" -> store.saveSubscription("yearlyadsfree")
                        "sixmonthadsfree" -> store.saveSubscription("sixmonthadsfree")
                    }
                }
            }
        }
    }

    /**
     * Expects target to be the SplashActivity whose remoteConfig holds the values and extra the
     * (Boolean) -> Unit to notify. loadData is called once at the end, with true only when the
     * task succeeded.
     */
    override fun onComplete(task: Task<Any?>) {
        val splashActivity = target as SplashActivity
        // The cast is unchecked, so a function with the wrong parameter type would fail only when
        // loadData is invoked.
        @Suppress("UNCHECKED_CAST")
        val loadData = extra as (Boolean) -> Unit
        val loaded: Boolean
        if (task.isSuccessful) {
            // Every read dereferences remoteConfig with !!, so a null remoteConfig on a successful
            // task throws NullPointerException before loadData runs. On failure, AppUtil keeps its
            // previous values.
            AppUtil.onBoarding1Native = splashActivity.remoteConfig!!
                .getBoolean("onBoarding1Native")
            AppUtil.onBoarding2Native = splashActivity.remoteConfig!!
                .getBoolean("onBoarding2Native")
            AppUtil.onBoarding3Native = splashActivity.remoteConfig!!
                .getBoolean("onBoarding3Native")
            AppUtil.onBoarding4Native = splashActivity.remoteConfig!!
                .getBoolean("onBoarding4Native")
            AppUtil.mainNative = splashActivity.remoteConfig!!
                .getBoolean("mainNative")
            AppUtil.callAnnouncerNative = splashActivity.remoteConfig!!
                .getBoolean("callAnnouncerNative")
            AppUtil.smsAnnouncerNative = splashActivity.remoteConfig!!
                .getBoolean("smsAnnouncerNative")
            AppUtil.socialAnnouncerNative = splashActivity.remoteConfig!!
                .getBoolean("socialAnnouncerNative")
            AppUtil.flashAlertNative = splashActivity.remoteConfig!!
                .getBoolean("flashAlertNative")
            AppUtil.onBoarding1NativeAdID = splashActivity.remoteConfig!!
                .getString("onBoarding1NativeAdID")
            AppUtil.onBoarding2NativeAdID = splashActivity.remoteConfig!!
                .getString("onBoarding2NativeAdID")
            AppUtil.onBoarding3NativeAdID = splashActivity.remoteConfig!!
                .getString("onBoarding3NativeAdID")
            AppUtil.onBoarding4NativeAdID = splashActivity.remoteConfig!!
                .getString("onBoarding4NativeAdID")
            AppUtil.mainNativeAdID = splashActivity.remoteConfig!!
                .getString("mainNativeAdID")
            AppUtil.callAnnouncerNativeAdID = splashActivity.remoteConfig!!
                .getString("callAnnouncerNativeAdID")
            AppUtil.smsAnnouncerNativeAdID = splashActivity.remoteConfig!!
                .getString("smsAnnouncerNativeAdID")
            AppUtil.socialAnnouncerNativeAdID = splashActivity.remoteConfig!!
                .getString("socialAnnouncerNativeAdID")
            AppUtil.flashAlertNativeAdID = splashActivity.remoteConfig!!
                .getString("flashAlertNativeAdID")
            AppUtil.callAnnouncerBanner = splashActivity.remoteConfig!!
                .getBoolean("callAnnouncerBanner")
            AppUtil.smsAnnouncerBanner = splashActivity.remoteConfig!!
                .getBoolean("smsAnnouncerBanner")
            AppUtil.socialAnnouncerBanner = splashActivity.remoteConfig!!
                .getBoolean("socialAnnouncerBanner")
            AppUtil.flashAlertBanner = splashActivity.remoteConfig!!
                .getBoolean("flashAlertBanner")
            AppUtil.callAnnouncerBannerAdID = splashActivity.remoteConfig!!
                .getString("callAnnouncerBannerAdID")
            AppUtil.smsAnnouncerBannerAdID = splashActivity.remoteConfig!!
                .getString("smsAnnouncerBannerAdID")
            AppUtil.socialAnnouncerBannerAdID = splashActivity.remoteConfig!!
                .getString("socialAnnouncerBannerAdID")
            AppUtil.flashAlertBannerAdID = splashActivity.remoteConfig!!
                .getString("flashAlertBannerAdID")
            AppUtil.mainIntertitail = splashActivity.remoteConfig!!
                .getBoolean("mainIntertitail")
            AppUtil.mainIntertitailAdID = splashActivity.remoteConfig!!
                .getString("mainIntertitailAdID")
            // Both the counter and its initial copy read the same key, so they always start equal,
            // for example 3 and 3.
            AppUtil.intertitialCounter = splashActivity.remoteConfig!!
                .getLong("intertitialCounter")
            AppUtil.intertitialCounterInitial = splashActivity.remoteConfig!!
                .getLong("intertitialCounter")
            AppUtil.splashAppOpen = splashActivity.remoteConfig!!
                .getBoolean("splashAppOpen")
            AppUtil.splashAppOpenAdID = splashActivity.remoteConfig!!
                .getString("splashAppOpenAdID")
            AppUtil.showPremiumScreen = splashActivity.remoteConfig!!
                .getBoolean("showPremiumScreen")
            AppUtil.rewardedAdID = splashActivity.remoteConfig!!
                .getString("rewardedAdID")
            AppUtil.showSlider = splashActivity.remoteConfig!!
                .getBoolean("showSlider")
            AppUtil.sliderValue = splashActivity.remoteConfig!!
                .getString("sliderValue")

            // An empty sliderValue skips parsing and leaves sliderList as it was.
            if (AppUtil.sliderValue.isNotEmpty()) {

                val gson = Gson()
                val type: Type = object : TypeToken<ArrayList<Int?>>() {}.type
                try {
                    // Parses a JSON array of integers, so "[10,20,30]" gives [10, 20, 30].
                    // Malformed JSON only prints a stack trace, so sliderList keeps its earlier
                    // contents and loading still reports success.
                    AppUtil.sliderList = gson.fromJson(AppUtil.sliderValue, type)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
            }

            Log.e("data", AppUtil.splashAppOpenAdID)
            Log.e("data", AppUtil.intertitialCounter.toString())
            Log.e("data", AppUtil.callAnnouncerBannerAdID)
            loaded = true
        } else {
            loaded = false
        }
        // Called after the branch so that both outcomes reach the caller: true after the copy
        // above, false with AppUtil unchanged.
        loadData(loaded)
    }

    /**
     * Expects target to be the Activity that hosts the form and extra a Context. The same pair
     * builds the ConsentRequester passed to show, whose startAds requests consent again through
     * ConsentManager and ignores the result.
     */
    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        val activity = target as Activity
        val context = extra as Context
        consentForm.show(activity, ConsentRequester(context, activity))
    }
}
