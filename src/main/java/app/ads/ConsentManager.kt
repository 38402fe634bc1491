/*
 * Runs consent in two steps: refresh the consent information, then show a form only if one is
 * required, and report whether ads may be requested. A refresh failure skips the form and goes
 * straight to the callback through ConsentListener.
 */
package app.ads

import android.app.Activity
import android.content.Context
import app.feature.ConsentListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Asks for the user's consent before ads load; uponConsentObtained learns whether ads may be
 * requested (false when the consent information could not be updated).
 */
object ConsentManager {
    lateinit var consentInformation: ConsentInformation

    fun requestConsent(
        context: Context,
        activity: Activity,
        consentInformation: ConsentInformation,
        uponConsentObtained: (Boolean) -> Unit,
    ) {
        // Stored first so later code can read the same object; reading the lateinit field before
        // any requestConsent call throws.
        this.consentInformation = consentInformation
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                    // Asked only after the form step ends, so the answer reflects any choice the
                    // user just made.
                    uponConsentObtained(consentInformation.canRequestAds())
                }
            },
            ConsentListener { uponConsentObtained(it as Boolean) },
        )
    }
}
