/*
 * A single process-wide slot; null means no interstitial is ready to show.
 */
package app.ads

import com.google.android.gms.ads.interstitial.InterstitialAd

/** The loaded interstitial, cleared once it has been shown or failed to show. */
object InterstitialHolder {
    var interstitialAd: InterstitialAd? = null
}
