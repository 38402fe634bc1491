// Stand-in for Google Mobile Ads (play-services-ads, an AAR): MobileAds. It holds the stand-in's
// one test switch: while failLoads is true, every ad load (banner, native, interstitial,
// rewarded) answers onAdFailedToLoad(LoadAdError) instead of delivering an empty ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    /** Stand-in only (not in the real SDK): set by a test to make ad loads fail. */
    public static volatile boolean failLoads = false;

    private MobileAds() {
    }

    /** Stand-in only: the error a failing load reports. */
    public static LoadAdError noFillError() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** Stand-in only: runs an ad event on the main looper, as the SDK delivers its callbacks. */
    public static void postToMain(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
