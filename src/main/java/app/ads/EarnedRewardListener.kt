/*
 * Logs under the tag "reward" that the reward was earned, with this listener's id, and changes no
 * state.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Told when the user has earned the reward of a rewarded ad. The unlock itself runs when the ad
 * is dismissed (FullScreenMediator), so this only logs the reward.
 */
class EarnedRewardListener(val id: Int) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        Log.d("reward", "User earned the reward ($id).")
    }
}
