package ui.onboarding.listeners

import android.view.View
import app.ads.NativeAds
import com.example.callerannouncer.ui.onBoarding.OnBoardingActivity
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Called when a native ad is loaded on the onboarding screen.
 *
 * @param index Position of the slot for which the ad is loaded.
 * @param activity Reference to OnBoardingActivity for accessing UI elements and context.
 */

class NativeAdLoadedCallback(
    private val index: Int, private val activity: OnBoardingActivity
) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val nativeAd = result as NativeAd?
        // A null ad leaves both the slots and the layout untouched.
        if (nativeAd != null) {
            // Only indexes 0 to 3 are cached, into slots 1 to 4. Any other index still shows the
            // ad but caches nothing.
            when (index) {
                0 -> NativeAds.onBoarding1Ad = nativeAd
                1 -> NativeAds.onBoarding2Ad = nativeAd
                2 -> NativeAds.onBoarding3Ad = nativeAd
                3 -> NativeAds.onBoarding4Ad = nativeAd
            }
            activity.binding.nativeAdLayout.visibility = View.VISIBLE
            NativeAds.inflateLargeAd(
                activity,
                nativeAd,
                activity.binding.nativeAdLayout,
            )
        }
    }
}
