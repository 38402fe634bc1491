/*
 * Receives the result of an ad load as an untyped value and places it in the flash announcer
 * screen, chosen by the type code given at construction. A banner AdView is kept in
 * BannerAds.sideBanner and shown in bannerAdLayout; a NativeAd is kept in
 * NativeAds.flashAnnouncerAd and inflated into nativeAdLayout. Being a (Any?) -> Unit, it can be
 * passed wherever such a function is taken.
 */
package ui.flashcontrols

import android.view.View
import android.view.ViewGroup
import app.ads.BannerAds
import app.ads.NativeAds
import com.example.callerannouncer.ui.announcer.flashAnnouncer.FlashAnnouncerActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Callback for ad loading events
 */
class AdLoadCallback(
    private val activity: FlashAnnouncerActivity,
    private val type: Int
) : (Any?) -> Unit {

    companion object {
        const val TYPE_BANNER = 0
        const val TYPE_NATIVE = 1
    }

    override fun invoke(data: Any?) {
        when (type) {
            TYPE_BANNER -> {
                // The value must match the type code: a non-null value of another class throws
                // ClassCastException here. Null clears the stored banner but leaves the layout's
                // visibility as it was.
                val adView = data as AdView?
                if (adView != null) {
                    BannerAds.sideBanner = adView
                    activity.binding.bannerAdLayout.visibility = View.VISIBLE
                    val adFrame = activity.binding.bannerAdLayout
                    val bannerAd = BannerAds.sideBanner!!
                    // A view can have only one parent, so the banner is detached from any earlier
                    // container first; otherwise addView would throw IllegalStateException.
                    val parent = bannerAd.parent
                    if (parent != null) {
                        (parent as ViewGroup).removeView(bannerAd)
                    }
                    adFrame.removeAllViews()
                    adFrame.addView(bannerAd)
                } else {
                    BannerAds.sideBanner = null
                }
            }
            else -> {
                // Any type other than TYPE_BANNER is handled as native; a null native ad changes
                // nothing.
                val nativeAd = data as NativeAd?
                if (nativeAd != null) {
                    NativeAds.flashAnnouncerAd = nativeAd
                    activity.binding.nativeAdLayout.visibility = View.VISIBLE
                    val container = activity.binding.nativeAdLayout
                    NativeAds.inflateCompactAd(activity, nativeAd, container)
                }
            }
        }
    }
}
