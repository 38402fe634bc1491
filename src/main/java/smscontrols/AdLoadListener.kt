/*
 * The ad loaders call this with the loaded ad or null. The index fixed at construction decides
 * whether data is read as a banner or as a native ad. A loaded ad is both cached in its holder and
 * placed into the SMS screen's layout, and a container becomes visible only on success.
 */
package smscontrols

import android.view.View
import app.ads.BannerAds
import app.ads.NativeAds
import com.example.callerannouncer.ui.announcer.smsAnnuncer.SMSAnnouncerActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Ad load result of the SMS screen: index 0 a banner (kept in BannerAds.centerBanner), any other
 * index a native ad (kept in NativeAds.smsAnnouncerAd). A failed load (null) clears only the banner.
 */
class AdLoadListener(
    private val activity: SMSAnnouncerActivity,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (index) {
            0 -> {
                // data of any other type throws ClassCastException here.
                val adView = data as AdView?
                if (adView != null) {
                    BannerAds.centerBanner = adView
                    // The container is made visible before the banner is attached to it.
                    activity.binding.bannerAdLayout.visibility = View.VISIBLE
                    BannerAds.attachBanner(activity.binding.bannerAdLayout, adView)
                } else {
                    BannerAds.centerBanner = null
                }
            }
            else -> {
                // After a failed native load, NativeAds.smsAnnouncerAd keeps whatever ad it held
                // before, and the container keeps its previous visibility.
                val nativeAd = data as NativeAd?
                if (nativeAd != null) {
                    NativeAds.smsAnnouncerAd = nativeAd
                    activity.binding.nativeAdLayout.visibility = View.VISIBLE
                    NativeAds.inflateCompactAd(activity, nativeAd, activity.binding.nativeAdLayout)
                }
            }
        }
    }
}
