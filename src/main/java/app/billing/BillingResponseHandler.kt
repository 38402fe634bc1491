/*
 * Receives Play Billing callbacks for a PurchaseHelper and turns them into that helper's state.
 * Product details responses store the three known subscription products and write their formatted
 * prices into the price StateFlows, which the collector functions copy into the premium screen.
 * Purchase updates acknowledge each purchase: the client and token checks run in order, and every
 * outcome reaches a ResultHandler of kind 4 built for that purchase. Status text goes to
 * statusMessage, which is the helper's message flow, so it is shown as a toast when non-empty.
 */
package app.billing

import android.text.TextUtils
import android.util.Log
import app.ads.ResultHandler
import billingclient.AcknowledgeTask
import billingclient.BillingEvents
import billingclient.BillingResponse
import billingclient.BillingResponses
import billingclient.ProductInfo
import billingclient.code
import billingclient.currencyCode
import billingclient.offers
import billingclient.phases
import billingclient.priceMicros
import billingclient.pricing
import billingcore.BillingEventLogger
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.internal.play_billing.zzb
import params.AcknowledgeParams
import tasks.TimeoutCallback

class BillingResponseHandler(
    val purchaseHelper: PurchaseHelper
                                   )
    : PurchasesUpdatedListener, ProductDetailsResponseListener
{
    override fun onProductDetailsResponse(result: BillingResponse, productDetailsList: List<ProductInfo>) {

        // found becomes true only when the response code is 0 and the list is non-empty, even if
        // no product ID matches. It is published to productsFound at the end on every path.
        var found = false

        if (result.code == 0 && productDetailsList.isNotEmpty()) {

            Log.e("billing", "Products not empty")

            for (product in productDetailsList) {

                Log.e("billing", "Product ID: " + product.productId)

                // Only the first offer and its first pricing phase are read. Later offers and
                // phases are ignored.
                val offerDetails = product.offers

                // Product IDs other than the three below are logged and skipped. Each product
                // reference is stored before its price is checked, so a product without a readable
                // price is still kept.
                when (product.productId) {

                    "newmonthly" -> {

                        purchaseHelper.plusMonthlyProduct = product

                        val price =
                            offerDetails?.firstOrNull()
                                ?.pricing
                                ?.phases
                                ?.firstOrNull()
                                ?.priceMicros

                        val offerPrice =
                            offerDetails?.firstOrNull()
                                ?.pricing
                                ?.phases
                                ?.firstOrNull()
                                ?.currencyCode

                        if (price != null) {

                            // priceMicros is in millionths of the currency unit: 4990000 becomes
                            // 4.99, and with currency code USD the flow gets "USD 4.99".
                            // String.format uses the default locale, so the decimal separator can
                            // be a comma.
                            val fixed = String.format("%.2f", price / 1000000.0)

                            purchaseHelper.plusMonthlyPrice.value = "$offerPrice $fixed"

                            Log.d("billing", "Plus Monthly Price: $price")
                        } else {

                            Log.e("billing", "Plus Monthly Price not found")
                        }
                    }

                    "sixmonthadsfree" -> {

                        purchaseHelper.sixMonthProduct = product

                        val price =
                            offerDetails?.firstOrNull()
                                ?.pricing
                                ?.phases
                                ?.firstOrNull()
                                ?.priceMicros

                        val offerPrice =
                            offerDetails?.firstOrNull()
                                ?.pricing
                                ?.phases
                                ?.firstOrNull()
                                ?.currencyCode

                        if (price != null) {

                            val fixed = String.format("%.2f", price / 1000000.0)

                            purchaseHelper.sixMonthPrice.value = "$offerPrice $fixed"

                            Log.d("billing", "Pro six Price: $price")
                        } else {

                            Log.e("billing", "Pro six Price not found")
                        }
                    }

                    "yearlyadsfree" -> {

                        purchaseHelper.yearlyProduct = product

                        val price =
                            offerDetails?.firstOrNull()
                                ?.pricing
                                ?.phases
                                ?.firstOrNull()
                                ?.priceMicros

                        val offerPrice =
                            offerDetails?.firstOrNull()
                                ?.pricing
                                ?.phases
                                ?.firstOrNull()
                                ?.currencyCode

                        if (price != null) {

                            val fixed = String.format("%.2f", price / 1000000.0)

                            purchaseHelper.yearlyPrice.value = "$offerPrice $fixed"

                            Log.d("billing", "Pro Yearly Price: $price")
                        } else {

                            Log.e("billing", "Pro Yearly Price not found")
                        }
                    }
                }
            }

            purchaseHelper.statusMessage.value = "Products Retrieved Successfully"

            found = true

        } else {

            Log.e("billing", "No Matching Products Found")

            purchaseHelper.statusMessage.value = "No Matching Products Found"
        }

        purchaseHelper.productsFound.value = found
    }

    override fun onPurchasesUpdated(
        result: BillingResponse,
        purchases: List<Purchase>?
                                   ) {

        // Code 0 with a purchase list is the only path into acknowledgement. A code of 1 reports
        // "Purchase Canceled". Any other code, and a code of 0 with a null list, reports "Purchase
        // Error".
        if (result.code != 0 || purchases == null) {

            // statusMessage is a StateFlow, so setting the same text twice in a row emits once and
            // shows one toast.
            purchaseHelper.statusMessage.value =
                if (result.code == 1) "Purchase Canceled" else "Purchase Error"
            return
        }

        for (purchase in purchases) {

            // The token comes from the "token" key and falls back to "purchaseToken" when that key
            // is absent.
            val token = purchase.purchaseJson.optString(
                "token",
                purchase.purchaseJson.optString("purchaseToken")
                                            )

            if (token == null) {
                throw IllegalArgumentException("Purchase token must be set")
            }

            val params = AcknowledgeParams().apply { purchaseToken = token }

            val client = purchaseHelper.billingClient

            // A new ResultHandler for each purchase carries that purchase to whichever outcome is
            // reported.
            val listener = ResultHandler(4, purchase, purchaseHelper)

            // The checks run in this order: client ready, token non-empty, acknowledge supported.
            // The first check that fails sends its response straight to the listener, and the loop
            // goes on to the next purchase rather than returning.
            if (!client.isReady()) {

                val res = BillingResponses.serviceDisconnected

                (client.logger as BillingEventLogger).logFailure(BillingEvents.failure(2, 3, res))

                listener.onPurchaseUpdated(res)

            } else if (TextUtils.isEmpty(params.purchaseToken)) {

                zzb.zzk("BillingClient", "Please provide a valid purchase token.")

                val res = BillingResponses.invalidPurchaseToken

                (client.logger as BillingEventLogger).logFailure(BillingEvents.failure(26, 3, res))

                listener.onPurchaseUpdated(res)

            } else if (!client.acknowledgeSupported) {

                val res = BillingResponses.featureNotSupported

                (client.logger as BillingEventLogger).logFailure(BillingEvents.failure(27, 3, res))

                listener.onPurchaseUpdated(res)

            } else {

                // The task gets a 30000 ms (30 s) limit, and the timeout callback also holds the
                // listener.
                val task = AcknowledgeTask(
                    client,
                    params,
                    listener,
                    3
                              )

                // a null result means the task could not be scheduled
                if (client.submitTask(task, 30000L,
                                 TimeoutCallback(16, client, listener), client.callbackHandler()) == null) {


                    // When scheduling fails, the client's current result is logged and passed to
                    // the listener in place of a fixed response.
                    val res = client.currentResult()

                    (client.logger as BillingEventLogger).logFailure(BillingEvents.failure(25, 3, res))

                    listener.onPurchaseUpdated(res)
                }

            }
        }
    }
}
