// Stand-in for Google Mobile Ads (play-services-ads, an AAR): FullScreenContentCallback, the
// events of a shown interstitial or rewarded ad. Only the members the app overrides.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
