package app.ui.listeners3

import android.view.View
import android.view.ViewGroup
import app.ads.BannerAds
import app.ads.NativeAds
import app.callback.LoadDataCallback
import com.example.callerannouncer.ui.announcer.whatsAppAnnouncer.WhatsAppAnnouncerActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Shared callback that handles both banner and native ads
 * for the announcer screen.
 */
class AnnouncerAdCallback(
    private val activity: WhatsAppAnnouncerActivity,
    private val index: Int
) : LoadDataCallback {

    /**
     * Index 0 expects an AdView and any other index a NativeAd. A result of another type throws
     * ClassCastException. A null result leaves layout visibility unchanged.
     */
    override operator fun invoke(result: Any?) {

        when (index) {

            0 -> {

                val ad = result as AdView?

                if (ad != null) {

                    // The banner is kept in a shared static slot, so the same view may still be
                    // attached to another screen's container.
                    BannerAds.centerBanner = ad

                    activity.binding.bannerAdLayout.visibility = View.VISIBLE

                    val bannerLayout: ViewGroup = activity.binding.bannerAdLayout
                    val bannerView: View = BannerAds.centerBanner!!

                    // Detach the banner from any previous container before showing it here
                    val parent = bannerView.parent
                    // addView throws if the view already has a parent, so it must be detached
                    // first.
                    if (parent != null) {
                        (parent as ViewGroup).removeView(bannerView)
                    }

                    bannerLayout.removeAllViews()
                    bannerLayout.addView(bannerView)

                } else {

                    // Only the banner path clears its slot on null. A null native result leaves
                    // NativeAds.socialAnnouncerAd as it was.
                    BannerAds.centerBanner = null
                }

            }

            else -> {

                val ad = result as NativeAd?

                if (ad != null) {

                    NativeAds.socialAnnouncerAd = ad

                    activity.binding.nativeAdLayout.visibility = View.VISIBLE

                    NativeAds.inflateCompactAd(
                        activity,
                        ad,
                        activity.binding.nativeAdLayout
                    )
                }
            }
        }
    }
}
