/*
 * Adapts ad load events to a LoadDataCallback: a failed load reports null to the callback, while
 * impressions and successful loads only run the base behaviour.
 */
package app.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import app.callback.LoadDataCallback
import app.callback.onResult

class BannerAdListener(val listener: LoadDataCallback): AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        listener.onResult(null)
    }

    override fun onAdImpression() {
        super.onAdImpression()

    }

    override fun onAdLoaded() {
        super.onAdLoaded()

    }
}
