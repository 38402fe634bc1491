// Stand-in for Google Mobile Ads (play-services-ads, an AAR): OnUserEarnedRewardListener, called
// by RewardedAd.show when the user earns the reward.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
