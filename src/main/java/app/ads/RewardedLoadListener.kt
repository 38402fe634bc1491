/*
 * Keeps the loaded rewarded ad in RewardedHolder, or clears the holder on failure, and then
 * reports the ad or null to the callback, in that order.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import app.callback.LoadDataCallback
import app.callback.onResult

class RewardedLoadListener(val listener: LoadDataCallback): RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        RewardedHolder.rewardedAd = null
        listener.onResult(null)
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        RewardedHolder.rewardedAd = rewardedAd
        listener.onResult(rewardedAd)
    }
}
