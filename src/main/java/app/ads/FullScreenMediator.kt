/*
 * Routes full-screen ad events in one of two modes fixed by the constructor. In action mode,
 * dismissal and show failure clear RewardedHolder.rewardedAd and then run the dismiss or failure
 * action, while other events do nothing. In mediation mode, dismissal and opening are forwarded to
 * the interstitial listener with the adapter, and the other events go to the base callback.
 */
package app.ads

import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import app.callback.Action

class FullScreenMediator: FullScreenContentCallback {

    companion object {
        private const val ACTION_CALLBACK = 0
        private const val ABSTRACT_AD_CALLBACK = 1
    }

    /**
     * Chooses how first and second are cast; a mismatch would throw ClassCastException.
     */
    private val type: Int

    // Dismiss action, or the adapter in the mediation case
    private val first: Any

    // Failure action, or the interstitial listener in the mediation case
    private val second: Any

    constructor(adapter: AbstractAdViewAdapter,
                listener: MediationInterstitialListener) {
        type = ABSTRACT_AD_CALLBACK
        first = adapter
        second = listener
    }

    constructor(onDismissed: Action,
                onFailedToShow: Action) {
        type = ACTION_CALLBACK
        first = onDismissed
        second = onFailedToShow
    }

    override fun onAdDismissedFullScreenContent() {

        when (type) {

            ACTION_CALLBACK -> {
                // Cleared before the action runs, so code started by the action finds no used
                // rewarded ad in the holder.
                RewardedHolder.rewardedAd = null
                (first as Action).invoke()
            }

            else -> (second as MediationInterstitialListener)
                .onAdClosed(first as AbstractAdViewAdapter)
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (type) {
            ACTION_CALLBACK -> {

            }

            else -> (second as MediationInterstitialListener)
                .onAdOpened(first as AbstractAdViewAdapter)
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {

        // Mediation mode only gets the base behaviour here, and no listener call is made.
        when (type) {
            ACTION_CALLBACK -> {
                RewardedHolder.rewardedAd = null
                (second as Action).invoke()
            }
            else -> super.onAdFailedToShowFullScreenContent(adError)
        }
    }

    override fun onAdImpression() {

        when (type) {
            ACTION_CALLBACK -> {

            }

            else -> super.onAdImpression()
        }
    }

    override fun onAdClicked() {
        when (type) {
            ACTION_CALLBACK -> {

            }

            else -> super.onAdClicked()
        }
    }
}
