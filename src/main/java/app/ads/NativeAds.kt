/*
 * Requests native ads and binds them into template layouts. loadNativeAd reports a loaded ad
 * through NativeAdLoadListener and a failure through BannerAdListener, and both end in the same
 * callback. The nullable fields are slots for loaded ads. inflateLargeAd and inflateCompactAd each
 * replace a container's content with a fresh NativeAdView, fill its text and media from the ad,
 * and bind the ad last; only the large layout sets an icon.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.example.callerannouncer.R
import com.example.callerannouncer.ui.onBoarding.OnBoardingActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import app.callback.LoadDataCallback

object NativeAds {

    var onBoarding1Ad: NativeAd? = null
    var onBoarding2Ad: NativeAd? = null
    var onBoarding3Ad: NativeAd? = null

    var onBoarding4Ad: NativeAd? = null
    var mainNative: NativeAd? = null
    var callAnnouncerAd: NativeAd? = null

    var smsAnnouncerAd: NativeAd? = null
    var socialAnnouncerAd: NativeAd? = null
    var flashAnnouncerAd: NativeAd? = null

    fun inflateLargeAd(
        activity: OnBoardingActivity,
        nativeAd: NativeAd,
        adLayout: FrameLayout
    ) = with(activity) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent and then added to adLayout, after removeAllViews drops any
        // earlier ad view.
        val adView = inflater
            .inflate(R.layout.gnt_large_template_view, null) as NativeAdView

        adLayout.removeAllViews()
        adLayout.addView(adView)

        // Asset views are registered before setNativeAd at the end, so the bound ad knows which
        // views show its headline, body, button, icon and media.
        adView.headlineView = adView.findViewById(R.id.primary)
        adView.bodyView = adView.findViewById(R.id.secondary)
        adView.callToActionView = adView.findViewById(R.id.cta)

        adView.iconView = adView.findViewById(R.id.icon)
        adView.mediaView = adView.findViewById<MediaView>(R.id.media_view)

        (adView.headlineView as TextView).text = nativeAd.headline
        // A missing body or call to action hides the view but keeps its space (INVISIBLE), while a
        // missing icon or media collapses the view (GONE).
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView)
                .setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }
        // Media also stays hidden when the layout has no media_view, so the !! below runs only on
        // a view that was found.
        if (nativeAd.mediaContent == null || adView.mediaView == null) {
            adView.mediaView?.visibility = View.GONE
        } else {
            adView.mediaView?.visibility = View.VISIBLE
            adView.mediaView!!.mediaContent = nativeAd.mediaContent
        }
        adView.setNativeAd(nativeAd)
    }

    fun inflateCompactAd(
        context: Context,
        nativeAd: NativeAd,
        adLayout: LinearLayout
    ) = with(context) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Uses the same binding steps as inflateLargeAd on a smaller layout, with no icon view
        // set; it takes any Context rather than an OnBoardingActivity.
        val adView = inflater
            .inflate(R.layout.native_medium_nav, null) as NativeAdView

        adLayout.removeAllViews()
        adLayout.addView(adView)

        adView.headlineView = adView.findViewById(R.id.primary)
        adView.bodyView = adView.findViewById(R.id.secondary)
        adView.callToActionView = adView.findViewById(R.id.cta)

        adView.mediaView = adView.findViewById<MediaView>(R.id.media_view)

        (adView.headlineView as TextView).text = nativeAd.headline
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.mediaContent == null || adView.mediaView == null) {
            adView.mediaView?.visibility = View.GONE
        } else {
            adView.mediaView?.visibility = View.VISIBLE
            adView.mediaView!!.mediaContent = nativeAd.mediaContent
        }
        adView.setNativeAd(nativeAd)
    }

    fun loadNativeAd(
        activity: Activity, adUnitId: String, listener: LoadDataCallback
    ) = with(activity) {
        // The native-ad listener reports success, and BannerAdListener reports a failed load as
        // null, so the callback hears about both outcomes.
        val builder = AdLoader.Builder(this, adUnitId)
            .forNativeAd(NativeAdLoadListener(this, listener))
            .withAdListener(BannerAdListener(listener))
        // Video assets start muted.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        // The AdChoices icon goes in the top-right corner of the ad.
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .build()
        builder.withNativeAdOptions(adOptions)

        val adLoader = builder.build()
        // Each call sends a new request with a default AdRequest; nothing here stores the result
        // in the slots above.
        adLoader.loadAd(AdRequest.Builder().build())
    }

}
