/*
 * Starts a consent request using ConsentManager's shared consent information and forwards the
 * resulting Boolean to startLoadAds through a CallbackAdapter.
 */
package app.ads

import android.app.Activity
import android.content.Context
import app.feature.CallbackAdapter
import consent.StartCallback

class ConsentStarter(
    val context: Context,
    val activity: Activity,
    val startLoadAds: (Boolean) -> Unit,
) : StartCallback {
    override fun startAds() {
        ConsentManager.requestConsent(
            context,
            activity,
            ConsentManager.consentInformation,
            CallbackAdapter(1) { startLoadAds(it as Boolean) },
        )
    }

}
