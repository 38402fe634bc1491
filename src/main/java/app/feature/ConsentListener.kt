/*
 * Adapts three callback interfaces, from billing, consent and Tasks, onto one function, so the
 * callback gets a Boolean from the purchase query or a consent failure and the raw Task result on
 * success.
 */
package app.feature

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentListener(
    private val callback: (Any?) -> Unit
) : OnSuccessListener<Any?>, ConsentInformation.OnConsentInfoUpdateFailureListener,
    PurchasesResponseListener {

    override fun onQueryPurchasesResponse(result: BillingResult, list: List<Purchase>) {
        // Sends true only when result.responseCode is 0 and the list is non-empty.
        callback(if (result.responseCode == 0) !list.isEmpty() else false)
    }

    /**
     * A consent update failure is logged and reported as false, the same value as an empty
     * purchase query.
     */
    override fun onConsentInfoUpdateFailure(error: FormError) {
        Log.d("Form", error.message)
        Log.d("Form", "Concent Falier")
        callback(false)
    }

    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
