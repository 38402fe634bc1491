/*
 * Loads adaptive banners sized to the screen width and places them into containers. loadBanner
 * builds and requests an AdView and hands reporting to BannerViewListener. The nullable slots keep
 * loaded banners, and attachBanner moves one into a container. The last three members alias these,
 * with bannerView mapped to centerBanner.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.callback.LoadDataCallback

object BannerAds {

    fun loadBanner(
        activity: Activity,
        adUnitId: String,
        listener: LoadDataCallback
    ) {
        val adView = AdView(activity)
        adView.adUnitId = adUnitId
        val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // API 30 and up take the activity's display, and older versions take the window manager's
        // default; a null display throws at the !! below.
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.display
        } else {
            wm.defaultDisplay
        }
        val outMetrics = DisplayMetrics()
        display!!.getRealMetrics(outMetrics)
        val density = outMetrics.density
        val widthPixels = outMetrics.widthPixels
        // Pixels to dp, truncated: 1080 px at density 2.75 gives 392.
        val adWidth = (widthPixels / density).toInt()
        adView.setAdSize(
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
        )
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        adView.adListener = BannerViewListener(listener, adView)
    }

    var topBanner: AdView? = null
    var centerBanner: AdView? = null
    var bottomBanner: AdView? = null
    var sideBanner: AdView? = null

    fun attachBanner(bannerContainer: LinearLayout, adBanner: AdView) {
        // An Android view can have only one parent, so the banner leaves any earlier container
        // first.
        adBanner.parent?.let { parent ->
            (parent as ViewGroup).removeView(adBanner)
        }
        bannerContainer.removeAllViews()
        bannerContainer.addView(adBanner)
    }

    // The names the WhatsApp screen uses: its banner slot, and a load that hands on only a banner.
    var bannerView get() = centerBanner; set(v) { centerBanner = v }
    /**
     * Passes on only a non-null result, after storing it in centerBanner.
     */
    fun getBanner(activity: Activity, adUnitId: String, onLoaded: (AdView) -> Unit) =
        loadBanner(activity, adUnitId) { (it as AdView?)?.let { ad -> bannerView = ad; onLoaded(ad) } }
    fun showBanner(bannerContainer: LinearLayout, adBanner: AdView) = attachBanner(bannerContainer, adBanner)
}
