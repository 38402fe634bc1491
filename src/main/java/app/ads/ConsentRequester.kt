/*
 * Starts a consent request from the context's current consent information and discards its result,
 * for use wherever a StartCallback is expected.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.UserMessagingPlatform
import consent.StartCallback

class ConsentRequester(
    val context: Context,
    val activity: Activity,
) : StartCallback {
    override fun startAds() {

        val consentInformation = UserMessagingPlatform.getConsentInformation(context)

        ConsentManager.requestConsent(
            context = context,
            activity = activity,
            consentInformation = consentInformation,
            uponConsentObtained = IgnoreResultCallback
        )
    }
}
