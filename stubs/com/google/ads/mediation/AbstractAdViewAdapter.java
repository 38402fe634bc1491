// Stand-in for Google Mobile Ads mediation (play-services-ads, an AAR): AbstractAdViewAdapter, the
// Google adapter that FullScreenMediator's mediation mode reports for. Only named as a type here.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public abstract class AbstractAdViewAdapter implements MediationInterstitialAdapter {
}
