/*
 * A single process-wide slot; null means no rewarded ad is ready.
 */
package app.ads

import com.google.android.gms.ads.rewarded.RewardedAd

/** The loaded rewarded ad, cleared once it has been shown or failed to show. */
object RewardedHolder {
    var rewardedAd: RewardedAd? = null
}
