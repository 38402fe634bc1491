// Stand-in for Google Mobile Ads mediation (play-services-ads, an AAR): MediationInterstitialListener,
// the events FullScreenMediator forwards in its mediation mode. Only the members it calls.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
    void onAdClosed(MediationInterstitialAdapter adapter);

    void onAdOpened(MediationInterstitialAdapter adapter);
}
