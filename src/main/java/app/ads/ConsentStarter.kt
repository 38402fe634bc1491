package app.ads

import android.app.Activity
import android.content.Context
import app.feature.CallbackAdapter
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentStarter(
    val context: Context,
    val activity: Activity,
    val startLoadAds: (Boolean) -> Unit,
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        ConsentManager.requestConsent(
            context,
            activity,
            ConsentManager.consentInformation,
            CallbackAdapter(1) { startLoadAds(it as Boolean) },
        )
    }

}
