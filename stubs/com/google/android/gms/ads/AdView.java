// Stand-in for Google Mobile Ads (play-services-ads, an AAR): AdView, the banner view. A plain
// FrameLayout with no content; loadAd answers on the main looper with adListener.onAdLoaded, or
// onAdFailedToLoad while MobileAds.failLoads is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The size can be set again here, while the SDK's AdView throws IllegalStateException once a
     * size is set.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // The listener is read when the answer arrives, so one set after loadAd is still called.
        MobileAds.postToMain(() -> {
            AdListener listener = adListener;
            if (listener == null) return;
            if (MobileAds.failLoads) {
                listener.onAdFailedToLoad(MobileAds.noFillError());
            } else {
                listener.onAdLoaded();
            }
        });
    }
}
