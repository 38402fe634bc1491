package app.ads

import android.content.ContentValues.TAG
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.callback.Action

class FullScreenCallback(val callback: Action) : FullScreenContentCallback() {
    /** Called when fullscreen content failed to show.  */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {

        // Failure and dismissal both clear the holder and run the same callback, because an
        // interstitial is shown only once.
        InterstitialHolder.interstitialAd = null

        callback.invoke()
    }

    /** Called when fullscreen content is dismissed.  */
    override fun onAdDismissedFullScreenContent() {

        Log.d(TAG, "Ad dismissed fullscreen content.")
        InterstitialHolder.interstitialAd = null

        // Runs after clearing, so the callback sees an empty holder.
        callback.invoke()
    }

    /** Called when fullscreen content is shown.  */
    override fun onAdShowedFullScreenContent() {

        Log.d(TAG, "Ad showed fullscreen content.")
    }

    /** Called when an impression is recorded for an ad.  */
    override fun onAdImpression() {
        // Called when an impression is recorded for an ad.
        Log.d(TAG, "Ad recorded an impression.")

    }

    /** Called when ad is clicked.  */
    override fun onAdClicked() {
        Log.d(TAG, "Ad was clicked.")

    }
}
