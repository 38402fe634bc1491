/*
 * Makes the dismissal of a consent form the trigger for starting ads.
 */
package consent

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/** Runs startAds once the consent form is dismissed (the consent form's dismissed listener). */
interface StartCallback : ConsentForm.OnConsentFormDismissedListener {
    fun startAds()

    /**
     * formError is never inspected, so ads start after a clean dismissal and after a failed form
     * alike.
     */
    override fun onConsentFormDismissed(formError: FormError?) = startAds()
}
