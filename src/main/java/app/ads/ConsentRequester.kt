package app.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.UserMessagingPlatform
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentRequester(
    val context: Context,
    val activity: Activity,
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {

        val consentInformation = UserMessagingPlatform.getConsentInformation(context)

        ConsentManager.requestConsent(
            context = context,
            activity = activity,
            consentInformation = consentInformation,
            uponConsentObtained = IgnoreResultCallback
        )
    }
}
