package app.util.async

import android.content.Intent
import app.ads.NativeAds
import app.ads.ResultHandler
import app.feature.AppHelper
import app.feature.CallbackAdapter
import app.feature.ConsentListener
import app.callback.LoadDataCallback
import com.example.callerannouncer.ui.main.MainActivity
import com.example.callerannouncer.ui.onBoarding.OnBoardingActivity
import com.example.callerannouncer.ui.splash.SplashActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Index 1 handles the subscription check result; 3, 4 and 7 are the splash's own results (see
 * the secondary constructor); any other index does nothing.
 */
class SplashCallback(
    private val index: Int,
    private val target: Any?,
    private val extra: Any?
) : (Any?) -> Unit {
    /**
     * The splash's own results: 7 the subscription answer, 3 the onboarding ad, 4 the main ad.
     */
    constructor(activity: SplashActivity, index: Int) : this(index, activity, null)

    override fun invoke(value: Any?) {
        when (index) {
            7 -> {
                val activity = target as SplashActivity
                AppHelper.premiumUnlocked = value as Boolean
                // Remote config is fetched before routing; its result only decides the ad
                // settings, so the route follows either way.
                activity.remoteConfig = FirebaseRemoteConfig.getInstance()
                @Suppress("UNCHECKED_CAST")
                (activity.remoteConfig!!.fetchAndActivate() as Task<Any?>).addOnCompleteListener(
                    ResultHandler(0, activity) { _: Boolean -> activity.navigateToNextScreen() }
                )
            }
            3 -> {
                val activity = target as SplashActivity
                activity.startActivity(Intent(activity, OnBoardingActivity::class.java))
                activity.finish()
            }
            4 -> {
                val activity = target as SplashActivity
                (value as NativeAd?)?.let { NativeAds.mainNative = it }
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
            1 -> {
                // The value must be a non-null Boolean here, or the cast throws.
                val subscribed = value as Boolean
                val onResult = extra as LoadDataCallback
                if (subscribed) {
                    val activity = target as SplashActivity
                    val purchaseHelper = activity.billingHelper

                    // Query results pass through listener, then adapter 2, then adapter 3, before
                    // reaching onResult.
                    val subscriptionCallback = CallbackAdapter(3, onResult)
                    val responseCallback = CallbackAdapter(2, subscriptionCallback)

                    val billingClient = purchaseHelper.billingClient
                    val listener = ConsentListener(responseCallback)

                    // Queries the "subs" purchases; failures are logged and reported to the listener
                    billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType("subs").build(), listener
                    )

                } else {
                    // When not subscribed, false is reported straight away and billing is never
                    // queried.
                    onResult.invoke(false)
                }
            }
        }
    }
}
