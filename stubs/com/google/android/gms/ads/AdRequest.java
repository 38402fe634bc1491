// Stand-in for Google Mobile Ads (play-services-ads, an AAR): AdRequest and its Builder. The
// stand-in sends no request anywhere; the object only marks a load call.
package com.google.android.gms.ads;

public class AdRequest {
    /** The SDK's "no fill" error code, used by the stand-in for loads a test makes fail. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
