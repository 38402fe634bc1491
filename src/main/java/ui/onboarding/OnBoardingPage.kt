/*
 * Maps a page position to its ad id and its cached ad; positions 0 to 2 each have their own slot,
 * and every other value, including a negative one, falls to the fourth.
 */
package ui.onboarding

import app.ads.NativeAds
import app.feature.AppUtil
import com.google.android.gms.ads.nativead.NativeAd

/**
 * An onboarding page: its native ad id from remote config, and the ad already cached for it
 * (slots 1 to 4, filled by NativeAdLoadedCallback).
 */
interface OnBoardingPage {
    val position: Int

    fun getAdId(): String = when (position) {
        0 -> AppUtil.onBoarding1NativeAdID
        1 -> AppUtil.onBoarding2NativeAdID
        2 -> AppUtil.onBoarding3NativeAdID
        else -> AppUtil.onBoarding4NativeAdID
    }

    /**
     * Null when nothing is cached for that slot yet.
     */
    fun getNativeAd(): NativeAd? = when (position) {
        0 -> NativeAds.onBoarding1Ad
        1 -> NativeAds.onBoarding2Ad
        2 -> NativeAds.onBoarding3Ad
        else -> NativeAds.onBoarding4Ad
    }
}
