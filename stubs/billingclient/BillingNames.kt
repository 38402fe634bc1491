// Stand-in for Play Billing (internal names): the names under which the app's inlined billing code
// (BillingResponseHandler, PurchaseHelper, PremiumClickListener) reads the public ProductDetails,
// its offers and pricing phases, and BillingResult. Each one is the public class or getter itself.
package billingclient

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.ProductDetails.PricingPhases
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails

typealias ProductDetails = com.android.billingclient.api.ProductDetails
typealias ProductInfo = com.android.billingclient.api.ProductDetails
typealias ProductOffer = SubscriptionOfferDetails
typealias BillingResponse = BillingResult

val BillingResult.code: Int get() = responseCode

val ProductDetails.offers: List<SubscriptionOfferDetails>? get() = subscriptionOfferDetails

fun ProductDetails.oneTimeOffer(): OneTimePurchaseOfferDetails? = oneTimePurchaseOfferDetails

val OneTimePurchaseOfferDetails.token: String get() = offerToken

val SubscriptionOfferDetails.token: String get() = offerToken

val SubscriptionOfferDetails.pricing: PricingPhases get() = pricingPhases

val PricingPhases.phases: List<PricingPhase> get() = pricingPhaseList

val PricingPhase.priceMicros: Long get() = priceAmountMicros

val PricingPhase.currencyCode: String get() = priceCurrencyCode
