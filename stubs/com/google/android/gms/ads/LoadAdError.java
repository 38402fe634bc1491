// Stand-in for Google Mobile Ads (play-services-ads, an AAR): LoadAdError, what a failed ad load
// reports. The stand-in only makes one when MobileAds.failLoads is set by a test.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
