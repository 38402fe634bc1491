/*
 * Receives ad load results for the call announcer screen and places the ad in its layout, a banner
 * AdView for type 0 and a native ad for any other code. A loaded ad is also kept in the shared
 * BannerAds or NativeAds holder, and the matching container is made visible only when an ad
 * arrives.
 */
package app.ui.listeners2

import android.view.View
import android.view.ViewGroup
import app.ads.BannerAds
import app.ads.NativeAds
import com.example.callerannouncer.ui.announcer.callAnnuncer.CallAnnouncerActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd

class AdLoadCallback(private val activity: CallAnnouncerActivity,private val type: Int) : (Any?) -> Any? {



    override fun invoke(data : Any?): Any? {
        return when (type){
            0 -> {
                val ad = data as AdView?
                if (ad != null) {
                    BannerAds.topBanner = ad
                    activity.binding.bannerAdLayout.visibility = View.VISIBLE


                    // Add the ad view to the container
                    val container = activity.binding.bannerAdLayout

                    BannerAds.topBanner!!.let { ad ->
                        (ad.parent as ViewGroup?)?.removeView(ad) // Remove from previous parent
                        container.removeAllViews()
                        container.addView(ad)    }
                } else {
                    // No ad loaded
                    BannerAds.topBanner = null
                }
                Unit
            }
            else -> {
                // A null native ad leaves the stored ad and the layout's visibility untouched;
                // building the view is left to NativeAds.inflateCompactAd.
                val ad = data as NativeAd?
                if (ad != null) {
                    NativeAds.callAnnouncerAd = ad
                    activity.binding.nativeAdLayout.visibility = View.VISIBLE
                    // Add the ad view to the container
                    val container = activity.binding.nativeAdLayout
                    NativeAds.inflateCompactAd(activity, ad, container)
                        }
                Unit
                    }
                }
    }
}
