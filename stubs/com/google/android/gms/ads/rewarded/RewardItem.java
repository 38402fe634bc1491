// Stand-in for Google Mobile Ads (play-services-ads, an AAR): RewardItem, the reward passed to
// OnUserEarnedRewardListener. The app reads none of its members.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
