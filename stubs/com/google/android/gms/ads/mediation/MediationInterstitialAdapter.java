// Stand-in for Google Mobile Ads mediation (play-services-ads, an AAR): MediationInterstitialAdapter,
// the adapter type that MediationInterstitialListener reports on. Only named as a type here.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
