// Stand-in for Google Mobile Ads (play-services-ads, an AAR): AdListener, the banner / native
// loader events. Only the members the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
