// Stand-in for Google Mobile Ads (play-services-ads, an AAR): MediaContent, the media of a native
// ad. The stand-in's native ads carry none, so no member is needed.
package com.google.android.gms.ads;

public interface MediaContent {
}
