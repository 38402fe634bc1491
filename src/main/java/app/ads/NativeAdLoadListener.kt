/*
 * Passes each loaded native ad to the callback unless the activity is already destroyed, in which
 * case the ad is destroyed and nothing is reported.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.nativead.NativeAd
import app.callback.LoadDataCallback
import app.callback.onResult

class NativeAdLoadListener(val activity: Activity, val listener: LoadDataCallback):
    com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        if (activity.isDestroyed) {
            ad.destroy()
            return
        }
        listener.onResult(ad)
    }
}
