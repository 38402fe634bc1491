/*
 * Receives the outcome of an interstitial load, keeps the loaded ad in InterstitialHolder or
 * clears it on failure, and reports the ad or null to the callback.
 */
package app.ads

import android.content.ContentValues.TAG
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.callback.LoadDataCallback
import app.callback.onResult

class InterstitialLoadListener(val listener: LoadDataCallback): InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d(TAG, adError.toString())
        InterstitialHolder.interstitialAd = null
        listener.onResult(null)
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.d(TAG, "Ad loaded.")
        // Stored before reporting, so the callback can read the ad from the holder.
        InterstitialHolder.interstitialAd = interstitialAd
        listener.onResult(interstitialAd)
    }
}
