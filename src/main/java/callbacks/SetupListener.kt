/*
 * Turns the billing setup result into either a product query or an error message, and reports the
 * outcome through the optional onConnected callback.
 */
package callbacks

import app.billing.PurchaseHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * The billing setup answer for PurchaseHelper.startConnection (kind 24, the only kind constructed).
 * On OK it asks billing for the three plans, whose details go to the helper's
 * BillingResponseHandler, and reports true; any other answer becomes the status message and
 * reports false.
 */
class SetupListener(
    kind: Int,
    private val purchaseHelper: PurchaseHelper,
    private val onConnected: ((Boolean) -> Any?)?
) {

    fun onSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // Example: the three ids become three subscription Product entries sent in one
            // request.
            val products = listOf("newmonthly", "sixmonthadsfree", "yearlyadsfree").map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            }
            purchaseHelper.billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                purchaseHelper.purchaseListener
            )
            // The query runs asynchronously, so true means connected and query sent, not details
            // received.
            onConnected?.invoke(true)
        } else {
            // Failures therefore surface through statusMessage, not through an exception.
            purchaseHelper.statusMessage.value = result.debugMessage
            // With onConnected null, neither branch reports anything.
            onConnected?.invoke(false)
        }
    }
}
