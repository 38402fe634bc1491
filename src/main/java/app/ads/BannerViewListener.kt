/*
 * Bridges the ads SDK's banner events to a LoadDataCallback: a finished load passes the AdView
 * itself, a failed load passes null and drops the error.
 */
package app.ads

import app.callback.LoadDataCallback
import app.callback.onResult
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Hands the loaded banner to the listener, or null when the load failed.
 */
class BannerViewListener(val listener: LoadDataCallback, val adView: AdView) :
    com.google.android.gms.ads.AdListener() {
    override fun onAdLoaded() {
        listener.onResult(adView)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        listener.onResult(null)
    }
}
