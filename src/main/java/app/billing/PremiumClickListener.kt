/*
 * Handles taps on the premium screen, and each listener is bound to one integer action code. Codes
 * 0 and 1 either load a native ad behind a loading dialog or open MainActivity. Codes 2 to 4
 * highlight one plan row and store its product id in the activity's productId. Any other code
 * reads productId, builds billing flow parameters, checks the billing client, submits a buy task
 * with a 5000 ms limit and starts ProxyBillingActivity. Because productId lives on the activity, a
 * plan tap must come before the purchase tap for its choice to take effect.
 */
package app.billing

import adtools.AdUtils
import app.ads.NativeAds
import app.dialog.DialogHolder
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import billingclient.BillingFlowParams
import billingclient.BillingLogger
import billingclient.BillingResults
import billingclient.BuyFlowTask
import billingclient.ProductDetails
import billingclient.ProductDetailsParams
import billingclient.ProductOffer
import billingclient.QueryTask
import billingclient.offers
import billingclient.oneTimeOffer
import billingclient.token
import builder.ParamsBuilder
import collect.FixedList
import com.android.billingclient.api.ProxyBillingActivity
import com.example.callerannouncer.R
import com.example.callerannouncer.ui.main.MainActivity
import com.example.callerannouncer.ui.premium.PremiumActivity
import com.example.callerannouncer.ui.premium.getBinding
import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzan
import com.google.android.gms.internal.play_billing.zzb
import app.feature.AppHelper
import androidx.core.content.ContextCompat
import purchase.UpdateParams
import transport.TransportEventBuilder
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Holds the screen and a fixed action code. The code alone picks what onClick does, so one
 * instance per button gives each button its own behaviour while sharing the activity's binding,
 * productId and purchaseHelper.
 */
class PremiumClickListener(private val activity: PremiumActivity, private val action: Int) : View.OnClickListener {

    /**
     * The clicked view is not read. Every branch works through the activity, and the purchase
     * branch reaches a return on each path that ends early, so no branch falls through into
     * another.
     */
    override fun onClick(view: View) {
        when(action){
            0 -> {
                // When mainNative is empty, the loading dialog shows while an ad loads, and the handler
                // gets the action code. Otherwise the user goes straight to the main screen.
                if (NativeAds.mainNative == null) {
                    DialogHolder.showLoading(activity.context, activity.activity)
                    NativeAds.loadNativeAd(activity, AppHelper.onboardingAdId, AdResultHandler(activity, 0))
                }else{
                    // The event is logged before navigation, so it is recorded even though the
                    // activity finishes right after.
                    AppHelper.logEvent(activity.context, "continue_without_ad")
                    val homeActivity = Intent(activity.context,  MainActivity::class.java)
                    activity.startActivity(homeActivity)
                    // finish() ends PremiumActivity once MainActivity is started, so pressing back
                    // from the main screen does not return to the premium screen.
                    activity.finish()
                }
            }
            // Mirrors action 0 step for step. The only difference is the code 1 given to
            // AdResultHandler, which lets the handler tell the two buttons apart.
            1 -> {
                if (NativeAds.mainNative == null) {
                    DialogHolder.showLoading(activity.context, activity.activity)
                    NativeAds.loadNativeAd(activity, AppHelper.onboardingAdId, AdResultHandler(activity, 1))
                }else{
                    AppHelper.logEvent(activity.context, "continue_without_ad")
                    val homeActivity = Intent(activity.context,  MainActivity::class.java)
                    activity.startActivity(homeActivity)
                    activity.finish()
                }
            }
            // Selects the monthly plan. The whole block, including the highlight, runs only when a
            // monthly price is shown. If the price text is empty, the tap logs the event and
            // changes nothing else.
            2 -> {
                AppHelper.logEvent(activity.context, "monthly_click");
                if (activity.getBinding().monthlyPrice.text.isNotEmpty()){
                    activity.productId = "newmonthly";
                    // Only the tapped row gets btn_select and the other two get btn_non_select.
                    // Each plan branch repeats this pattern, so exactly one row looks chosen at a
                    // time.
                    activity.getBinding().bodyRow.background = ContextCompat.getDrawable(activity.getBinding().root.context, R.drawable.btn_select)
                    activity.getBinding().statusRow.background = ContextCompat.getDrawable(activity.getBinding().root.context, R.drawable.btn_non_select)
                    activity.getBinding().extraRow.background = ContextCompat.getDrawable(activity.getBinding().root.context, R.drawable.btn_non_select)
                    // The tapped row's three texts get setUnselectedTextColor and the other rows'
                    // texts get setSelectedTextColor. Actions 3 and 4 follow the same pairing for
                    // their own rows, so any change to these helpers must keep that pairing.
                    activity.setUnselectedTextColor(activity.getBinding().month)
                    activity.setUnselectedTextColor(activity.getBinding().monthlyPrice)
                    activity.setUnselectedTextColor(activity.getBinding().perMonth)

                    activity.setSelectedTextColor(activity.getBinding().sixMonth)
                    activity.setSelectedTextColor(activity.getBinding().sixMonthPrice)
                    activity.setSelectedTextColor(activity.getBinding().perSixMonths)
                    activity.setSelectedTextColor(activity.getBinding().year)
                    activity.setSelectedTextColor(activity.getBinding().yearPrice)
                    activity.setSelectedTextColor(activity.getBinding().perYear)
                    // Exactly one divider turns white, matching the chosen row: dividerTop here,
                    // dividerBottom for six months and dividerEnd for yearly. The other two use
                    // light_black.
                    activity.getBinding().dividerTop.setBackgroundColor(ContextCompat.getColor(activity.getBinding().root.context, R.color.white))
                    activity.getBinding().dividerBottom.setBackgroundColor(ContextCompat.getColor(activity.getBinding().root.context, R.color.light_black))
                    activity.getBinding().dividerEnd.setBackgroundColor(ContextCompat.getColor(activity.getBinding().root.context, R.color.light_black))

                }
            }
            // Selects the six-month plan. Unlike the monthly branch, only the productId assignment
            // depends on the price text. For example, after a monthly tap with sixMonthPrice
            // empty, this row is highlighted while productId stays "newmonthly".
            3 -> {
                AppHelper.logEvent(activity.context, "six_month_click");
                if (activity.getBinding().sixMonthPrice.text.isNotEmpty()){
                    activity.productId = "sixmonthadsfree";
                }
                // These row, text and divider updates run whether or not sixMonthPrice is empty.
                activity.getBinding().bodyRow.background = ContextCompat.getDrawable(activity.getBinding().root.context, R.drawable.btn_non_select)
                activity.getBinding().statusRow.background = ContextCompat.getDrawable(activity.getBinding().root.context, R.drawable.btn_select)
                activity.getBinding().extraRow.background = ContextCompat.getDrawable(activity.getBinding().root.context, R.drawable.btn_non_select)


                activity.setSelectedTextColor(activity.getBinding().month)
                activity.setSelectedTextColor(activity.getBinding().monthlyPrice)
                activity.setSelectedTextColor(activity.getBinding().perMonth)

                activity.setUnselectedTextColor(activity.getBinding().sixMonth)
                activity.setUnselectedTextColor(activity.getBinding().sixMonthPrice)
                activity.setUnselectedTextColor(activity.getBinding().perSixMonths)
                activity.setSelectedTextColor(activity.getBinding().year)
                activity.setSelectedTextColor(activity.getBinding().yearPrice)
                activity.setSelectedTextColor(activity.getBinding().perYear)

                activity.getBinding().dividerTop.setBackgroundColor(ContextCompat.getColor(activity.getBinding().root.context, R.color.light_black))
                activity.getBinding().dividerBottom.setBackgroundColor(ContextCompat.getColor(activity.getBinding().root.context, R.color.white))
                activity.getBinding().dividerEnd.setBackgroundColor(ContextCompat.getColor(activity.getBinding().root.context, R.color.light_black))
            }
            // Selects the yearly plan. As with six months, the highlight always moves, but
            // productId becomes "yearlyadsfree" only when yearPrice has text.
            4 -> {
                AppHelper.logEvent(activity.context, "yearly_click");
                if (activity.getBinding().yearPrice.text.isNotEmpty()){
                    activity.productId = "yearlyadsfree";
                }
                // extraRow is the yearly row here, so it alone gets btn_select.
                activity.getBinding().bodyRow.background = ContextCompat.getDrawable(activity.getBinding().root.context, R.drawable.btn_non_select)
                activity.getBinding().statusRow.background = ContextCompat.getDrawable(activity.getBinding().root.context, R.drawable.btn_non_select)
                activity.getBinding().extraRow.background = ContextCompat.getDrawable(activity.getBinding().root.context, R.drawable.btn_select)

                activity.setSelectedTextColor(activity.getBinding().month)
                activity.setSelectedTextColor(activity.getBinding().monthlyPrice)
                activity.setSelectedTextColor(activity.getBinding().perMonth)

                activity.setSelectedTextColor(activity.getBinding().sixMonth)
                activity.setSelectedTextColor(activity.getBinding().sixMonthPrice)
                activity.setSelectedTextColor(activity.getBinding().perSixMonths)
                activity.setUnselectedTextColor(activity.getBinding().year)
                activity.setUnselectedTextColor(activity.getBinding().yearPrice)
                activity.setUnselectedTextColor(activity.getBinding().perYear)


                // dividerEnd is the white one for the yearly choice.
                activity.getBinding().dividerTop.setBackgroundColor(ContextCompat.getColor(activity.getBinding().root.context, R.color.light_black))
                activity.getBinding().dividerBottom.setBackgroundColor(ContextCompat.getColor(activity.getBinding().root.context, R.color.light_black))
                activity.getBinding().dividerEnd.setBackgroundColor(ContextCompat.getColor(activity.getBinding().root.context, R.color.white))
            }
            else -> {
                // Any action code outside 0 to 4 lands here and starts the purchase flow for the
                // plan held in activity.productId.
                val purchaseHelper = activity.purchaseHelper
                val activityA = activity.activity
                // Only "newmonthly" and "sixmonthadsfree" are matched. Any other productId,
                // including "yearlyadsfree" or a value set before any plan tap, selects
                // yearlyProduct.
                var productDetails: ProductDetails? = when (activity.productId) {
                    "newmonthly" -> purchaseHelper.plusMonthlyProduct
                    "sixmonthadsfree" -> purchaseHelper.sixMonthProduct
                    else -> purchaseHelper.yearlyProduct
                }
                // A null product means the purchaseHelper has no details for that plan, and the
                // tap only writes the log line at the end.
                if (productDetails != null) {
                    // The builder is created with the arguments shown, and productDetails and
                    // offerToken are filled in next.
                    val paramsBuilder = ParamsBuilder(28, false)
                    paramsBuilder.productDetails = productDetails
                    // A one-time offer token is copied when present. The next assignment runs
                    // unconditionally, so the final offerToken is always the first entry of
                    // offers.
                    if (productDetails.oneTimeOffer() != null) {
                        productDetails.oneTimeOffer()!!.token?.let {
                            paramsBuilder.offerToken = it
                        }
                    }
                    // offers is read from the same ProductDetails, and its first element is cast
                    // to ProductOffer for its token.
                    val subscriptionOffers = productDetails.offers
                    paramsBuilder.offerToken = (subscriptionOffers!![0] as ProductOffer).token
                    zzaa.zzc(
                        paramsBuilder.productDetails as ProductDetails?,
                        "ProductDetails is required for constructing ProductDetailsParams."
                    )
                    // The offer-token requirement is checked only for products whose offers list
                    // is non-null.
                    if ((paramsBuilder.productDetails as ProductDetails).offers != null) {
                        zzaa.zzc(
                            paramsBuilder.offerToken as String?,
                            "offerToken is required for constructing ProductDetailsParams for subscriptions."
                        )
                    }

                    // The list always holds exactly this one ProductDetailsParams. The validation
                    // loops below therefore see a single entry.
                    val paramsArray = arrayOf<Any>(ProductDetailsParams(paramsBuilder))
                    AdUtils.checkElementsNotNull(1, paramsArray)
                    // The fixed list is copied into an ArrayList so the later checks can index and
                    // iterate it.
                    val productList = ArrayList<Any?>(FixedList.fromArray(1, paramsArray))

                    // Validate the product list before building the flow params
                    val hasProducts = !productList.isEmpty()
                    if (!hasProducts) {
                        throw IllegalArgumentException("Details of the products must be provided.")
                    }
                    // The first entry sets the reference product type and package name for all
                    // later entries.
                    val firstParams = productList[0] as ProductDetailsParams
                    // Entries after index 0 must share the first entry's product type, unless
                    // their type is "play_pass_subs". With one entry, only index 0 is visited and
                    // the type test is skipped.
                    for (index in 0 until productList.size) {
                        val params = productList[index] as ProductDetailsParams?
                            ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                        if (index != 0) {
                            val details = params.productDetails
                            if (details.productType != firstParams.productDetails.productType && details.productType != "play_pass_subs") {
                                throw IllegalArgumentException("All products should have same ProductType.")
                            }
                        }
                    }
                    // optString yields an empty string when the JSON has no packageName key, so
                    // missing names compare equal to each other.
                    val packageName = firstParams.productDetails.json.optString("packageName")
                    // The package rule is waived when either the first or the current product is
                    // "play_pass_subs". Here the first product is compared with itself.
                    for (item in productList) {
                        val params = item as ProductDetailsParams
                        if (firstParams.productDetails.productType != "play_pass_subs"
                            && params.productDetails.productType != "play_pass_subs"
                            && packageName != params.productDetails.json.optString("packageName")
                        ) {
                            throw IllegalArgumentException("All products must have the same package name.")
                        }
                    }

                    // Every field below is set to a fixed value except hasPackageName and
                    // productParamsList, which come from the product list.
                    val billingFlowParams = BillingFlowParams()
                    // For example, a product whose JSON has packageName "com.x" makes this true.
                    // That flag alone later requires supportsExtraParams.
                    billingFlowParams.hasPackageName = hasProducts && !(productList[0] as ProductDetailsParams).productDetails.json.optString("packageName").isEmpty()
                    billingFlowParams.accountId = null
                    billingFlowParams.obfuscatedProfileId = null
                    // Update params are never set here, so this check cannot fail
                    val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
                    val hasExternalTransactionId = !TextUtils.isEmpty(null)
                    if (hasOldPurchase && hasExternalTransactionId) {
                        throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                    }
                    // With oldPurchaseToken and originalTransactionId null and both modes 0, none
                    // of the replacement keys are added to the request bundle.
                    val updateParams = UpdateParams()
                    updateParams.oldPurchaseToken = null
                    updateParams.replacementMode = 0
                    updateParams.prorationMode = 0
                    updateParams.originalTransactionId = null
                    billingFlowParams.updateParams = updateParams
                    // An empty extraList sends the bundle code down the per-product branch rather
                    // than the extraParams branch.
                    billingFlowParams.extraList = ArrayList()
                    billingFlowParams.offerPersonalized = false
                    // productParamsList is built from productList, so it holds the same single
                    // entry.
                    billingFlowParams.productParamsList = zzai.zzj(productList)

                    // The remaining steps read the client's connection state and capability flags,
                    // and each refusal below follows the same pattern. It logs an event through
                    // sink with second argument 2, then calls notifyResult with the matching
                    // result, then returns.
                    val billingClient = purchaseHelper.billingClient

                    // When serviceInfo or its connectionUrl is missing, the flow jumps to the
                    // final else. That branch logs SERVICE_NOT_CONNECTED and makes no notifyResult
                    // call.
                    if (billingClient.serviceInfo != null && billingClient.serviceInfo.connectionUrl != null) {

                        // A connected but not ready client is refused with ERROR before any
                        // parameter is inspected.
                        if (!billingClient.isReady) {
                            val billingResult = BillingResults.ERROR
                            (billingClient.sink as TransportEventBuilder).log(
                                BillingLogger.createEvent(
                                    2,
                                    2,
                                    billingResult
                                )
                            )
                            billingClient.notifyResult(billingResult)
                            return
                        }

                        // This is a copy of extraList, so the size checks below do not depend on
                        // later changes to billingFlowParams.
                        val extraParams: MutableList<*> = ArrayList(billingFlowParams.extraList)
                        val productParamsList = billingFlowParams.productParamsList

                        com.google.android.gms.internal.ads.a_2.o(zzan.zza(extraParams, null))
                        // The result is cast to ProductDetailsParams, and its id and type become
                        // the values passed to the task.
                        val firstProductParams =
                            zzan.zza(productParamsList, null) as ProductDetailsParams

                        // Despite its name, this holds the productId string of the first product.
                        val selectedProductDetails =
                            firstProductParams.productDetails.productId


                        // Holds the product type string, which is compared with "subs" next and
                        // passed to the task.
                        val selectedProductDetails2 =
                            firstProductParams.productDetails.productType


                        // Only "subs" products need subscription support. Other types pass this
                        // check whatever supportsSubscriptions says.
                        if ((selectedProductDetails2 == "subs") && !billingClient.supportsSubscriptions) {
                            zzb.zzk(
                                "BillingClient",
                                "Current client doesn't support subscriptions."
                            )
                            val billingResult = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED
                            (billingClient.sink as TransportEventBuilder).log(
                                BillingLogger.createEvent(
                                    9,
                                    2,
                                    billingResult
                                )
                            )
                            billingClient.notifyResult(billingResult)
                            return
                        }


                        // Any non-default field requires supportsExtraParams. With the values
                        // assigned above, only hasPackageName or offerPersonalized could be true,
                        // and offerPersonalized is false, so this refusal comes down to a named
                        // package on a client without extra params.
                        if ((billingFlowParams.accountId != null || billingFlowParams.obfuscatedProfileId != null || billingFlowParams.updateParams.originalTransactionId != null || billingFlowParams.updateParams.replacementMode != 0 || billingFlowParams.updateParams.prorationMode != 0 || billingFlowParams.hasPackageName || billingFlowParams.offerPersonalized) && !billingClient.supportsExtraParams) {
                            zzb.zzk(
                                "BillingClient",
                                "Current client doesn't support extra params for buy intent."
                            )
                            val billingResult = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED
                            (billingClient.sink as TransportEventBuilder).log(
                                BillingLogger.createEvent(
                                    18,
                                    2,
                                    billingResult
                                )
                            )
                            billingClient.notifyResult(billingResult)
                            return
                        }


                        // An empty extraParams passes regardless of supportsMultiItem. The else at
                        // the end handles two or more extra items on a client without multi-item
                        // support.
                        if (extraParams.size <= 1 || billingClient.supportsMultiItem) {
                            // productParamsList has one entry here, so the flow continues only if
                            // supportsProductDetails is true. Otherwise it reports
                            // PRODUCT_DETAILS_NOT_SUPPORTED.
                            if (productParamsList.isEmpty() || billingClient.supportsProductDetails) {
                                // transactionInfo stays null, so every bundle key guarded by
                                // TextUtils.isEmpty(transactionInfo) is left out: skusToReplace,
                                // oldSkuPurchaseId, paymentsPurchaseParams and accountName.
                                val transactionInfo: String? = null

                                val future: Future<*>?
                                // Event code logged when a failed response comes without a bundle
                                val failureEventCode: Int
                                // With extra params supported, a full bundle goes into a
                                // BuyFlowTask. Without them, a QueryTask is sent the id, the type
                                // and 2, and no bundle.
                                if (billingClient.supportsExtraParams) {
                                    val maybeBundle = Bundle()

                                    // The library version is always the first entry, before any
                                    // optional key.
                                    maybeBundle.putString(
                                        "playBillingLibraryVersion",
                                        billingClient.libraryVersion
                                    )
                                    // Both modes write to the same "prorationMode" key, and
                                    // prorationMode wins when nonzero. For example, prorationMode
                                    // 0 with replacementMode 3 stores 3, and both at 0 leave the
                                    // key out.
                                    if (!(billingFlowParams.updateParams.prorationMode == 0)) {
                                        maybeBundle.putInt(
                                            "prorationMode",
                                            billingFlowParams.updateParams.prorationMode
                                        )
                                    } else {
                                        if (!(billingFlowParams.updateParams.replacementMode == 0)) {
                                            maybeBundle.putInt(
                                                "prorationMode",
                                                billingFlowParams.updateParams.replacementMode
                                            )
                                        }
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.accountId)) {
                                        maybeBundle.putString(
                                            "accountId",
                                            billingFlowParams.accountId
                                        )
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.obfuscatedProfileId)) {
                                        maybeBundle.putString(
                                            "obfuscatedProfileId",
                                            billingFlowParams.obfuscatedProfileId
                                        )
                                    }
                                    if (billingFlowParams.offerPersonalized) {
                                        maybeBundle.putBoolean(
                                            "isOfferPersonalizedByDeveloper",
                                            true
                                        )
                                    }
                                    if (!TextUtils.isEmpty(transactionInfo)) {
                                        maybeBundle.putStringArrayList(
                                            "skusToReplace",
                                            ArrayList(
                                                Arrays.asList(
                                                    transactionInfo
                                                )
                                            )
                                        )
                                    }
                                    if (!TextUtils.isEmpty(
                                            billingFlowParams.updateParams.oldPurchaseToken as String?
                                        )
                                    ) {
                                        maybeBundle.putString(
                                            "oldSkuPurchaseToken",
                                            billingFlowParams.updateParams.oldPurchaseToken as String?
                                        )
                                    }
                                    if (!TextUtils.isEmpty(transactionInfo)) {
                                        maybeBundle.putString(
                                            "oldSkuPurchaseId",
                                            transactionInfo
                                        )
                                    }
                                    if (!TextUtils.isEmpty(
                                            billingFlowParams.updateParams.originalTransactionId as String?
                                        )
                                    ) {
                                        maybeBundle.putString(
                                            "originalExternalTransactionId",
                                            billingFlowParams.updateParams.originalTransactionId as String?
                                        )
                                    }
                                    if (!TextUtils.isEmpty(transactionInfo)) {
                                        maybeBundle.putString(
                                            "paymentsPurchaseParams",
                                            transactionInfo
                                        )
                                    }
                                    // These two flags come from the client's own configuration,
                                    // not from billingFlowParams.
                                    if (billingClient.pendingPurchasesEnabled) {
                                        maybeBundle.putBoolean("enablePendingPurchases", true)
                                    }
                                    if (billingClient.alternativeBilling) {
                                        maybeBundle.putBoolean("enableAlternativeBilling", true)
                                    }
                                    if (extraParams.isNotEmpty()) {
                                        val skuDetailsTokens = ArrayList<String>()
                                        // Any extra item ends the flow here
                                        val iterator = extraParams.iterator()
                                        if (iterator.hasNext()) {
                                            com.google.android.gms.internal.ads.a_2.o(iterator.next())
                                            throw NullPointerException()
                                        }
                                        if (!skuDetailsTokens.isEmpty()) {
                                            maybeBundle.putStringArrayList(
                                                "skuDetailsTokens",
                                                skuDetailsTokens
                                            )
                                        }
                                        if (extraParams.size > 1) {
                                            val additionalSkus =
                                                ArrayList<String>(extraParams.size - 1)
                                            val additionalSkuTypes =
                                                ArrayList<String>(extraParams.size - 1)
                                            if (1 < extraParams.size) {
                                                com.google.android.gms.internal.ads.a_2.o(extraParams[1])
                                                throw NullPointerException()
                                            }
                                            maybeBundle.putStringArrayList(
                                                "additionalSkus",
                                                additionalSkus
                                            )
                                            maybeBundle.putStringArrayList(
                                                "additionalSkuTypes",
                                                additionalSkuTypes
                                            )
                                        }
                                    } else {
                                        // Capacity is the list size minus one, which is 0 for the
                                        // single product here. Index 0 never adds to these lists,
                                        // so the additionalSkus keys are left out.
                                        val additionalSkus =
                                            ArrayList<String>(productParamsList.size - 1)
                                        val additionalSkuTypes =
                                            ArrayList<String>(productParamsList.size - 1)
                                        val skuDetailsTokens = ArrayList<String>()
                                        val offerIdTokens = ArrayList<String>()
                                        val serializedDocIds = ArrayList<String>()
                                        // Collects per-product tokens in list order, so position i
                                        // in SKU_OFFER_ID_TOKEN_LIST belongs to product i.
                                        for (index2 in 0 until productParamsList.size) {
                                            val productDetailsParams =
                                                productParamsList[index2] as ProductDetailsParams
                                            val productDetails =
                                                productDetailsParams.productDetails
                                            // Empty serializedDocId values are skipped, so
                                            // skuDetailsTokens can be shorter than the product
                                            // list.
                                            if (productDetails.serializedDocId.isNotEmpty()) {
                                                skuDetailsTokens.add(productDetails.serializedDocId)
                                            }
                                            // Every product adds its offer token unconditionally.
                                            // That guarantees the SKU_OFFER_ID_TOKEN_LIST key is
                                            // present on this branch.
                                            offerIdTokens.add(productDetailsParams.offerToken)
                                            if (!TextUtils.isEmpty(productDetails.obfuscatedAccountId)) {
                                                serializedDocIds.add(productDetails.obfuscatedAccountId)
                                            }
                                            // Only products after the first count as additional,
                                            // so their id and type lists grow together and stay
                                            // the same length.
                                            if (index2 > 0) {
                                                additionalSkus.add(
                                                    (productParamsList[index2] as ProductDetailsParams).productDetails.productId
                                                )
                                                additionalSkuTypes.add(
                                                    (productParamsList[index2] as ProductDetailsParams).productDetails.productType
                                                )
                                            }
                                        }
                                        // Always written in this branch, which means the
                                        // offer-token capability check below applies to every
                                        // per-product request.
                                        maybeBundle.putStringArrayList(
                                            "SKU_OFFER_ID_TOKEN_LIST",
                                            offerIdTokens
                                        )
                                        if (!skuDetailsTokens.isEmpty()) {
                                            maybeBundle.putStringArrayList(
                                                "skuDetailsTokens",
                                                skuDetailsTokens
                                            )
                                        }
                                        if (!serializedDocIds.isEmpty()) {
                                            maybeBundle.putStringArrayList(
                                                "SKU_SERIALIZED_DOCID_LIST",
                                                serializedDocIds
                                            )
                                        }
                                        // additionalSkuTypes goes into the bundle only together
                                        // with additionalSkus, keeping the two lists paired.
                                        if (!additionalSkus.isEmpty()) {
                                            maybeBundle.putStringArrayList(
                                                "additionalSkus",
                                                additionalSkus
                                            )
                                            maybeBundle.putStringArrayList(
                                                "additionalSkuTypes",
                                                additionalSkuTypes
                                            )
                                        }
                                    }
                                    // A bundle carrying offer tokens is refused on a client
                                    // without offerIdTokenSupported, returning API_VERSION_ERROR
                                    // before any task is submitted.
                                    if (maybeBundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.offerIdTokenSupported) {
                                        val billingResult2 = BillingResults.API_VERSION_ERROR
                                        (billingClient.sink as TransportEventBuilder).log(
                                            BillingLogger.createEvent(
                                                21,
                                                2,
                                                billingResult2
                                            )
                                        )
                                        billingClient.notifyResult(billingResult2)
                                        return
                                    }
                                    // Records whether skuPackageName was written, and the request
                                    // version choice below reads this flag.
                                    val hasSkuPackageName: Boolean
                                    if (!TextUtils.isEmpty(firstProductParams.productDetails.json.optString("packageName"))) {
                                        maybeBundle.putString(
                                            "skuPackageName",
                                            firstProductParams.productDetails.json.optString("packageName")
                                        )
                                        hasSkuPackageName = true
                                    } else {
                                        hasSkuPackageName = false
                                    }
                                    if (!TextUtils.isEmpty(transactionInfo)) {
                                        maybeBundle.putString(
                                            "accountName",
                                            transactionInfo
                                        )
                                    }
                                    // The proxy package comes from the calling activity's intent
                                    // extras. With no intent, only a log line is written and the
                                    // bundle is sent without proxy keys.
                                    val activityIntent = activityA.intent
                                    if (activityIntent == null) {
                                        zzb.zzk(
                                            "BillingClient",
                                            "Activity's intent is null."
                                        )
                                    } else if (!TextUtils.isEmpty(
                                            activityIntent.getStringExtra("PROXY_PACKAGE")
                                        )
                                    ) {
                                        // Read again after the emptiness check, so the value is
                                        // non-empty when it reaches the package lookup.
                                        val proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE")
                                        maybeBundle.putString(
                                            "proxyPackage",
                                            proxyPackage
                                        )
                                        // The version name of the proxy package is looked up
                                        // through the client's context, using flags 0.
                                        try {
                                            maybeBundle.putString(
                                                "proxyPackageVersion",
                                                billingClient.context.packageManager.getPackageInfo(
                                                    proxyPackage!!,
                                                    0
                                                ).versionName
                                            )
                                        } catch (unused: PackageManager.NameNotFoundException) {
                                            // An uninstalled or unknown proxy package still
                                            // produces a proxyPackageVersion entry, holding this
                                            // fixed text instead of a version.
                                            maybeBundle.putString(
                                                "proxyPackageVersion",
                                                "package not found"
                                            )
                                        }
                                    }
                                    // The first true condition wins. Reaching this point with a
                                    // non-empty list already required supportsProductDetails, so
                                    // the single product here gives 17. An empty list with
                                    // supportsPackageLaunch and a named package would give 15.
                                    val requestVersion =
                                        if (billingClient.supportsProductDetails && !productParamsList.isEmpty()) 17
                                        else if (billingClient.supportsPackageLaunch && hasSkuPackageName) 15
                                        else if (billingClient.pendingPurchasesEnabled) 9
                                        else 6
                                    // submitTask receives the task, the 5000 ms limit, null and
                                    // the client's handler. A null Future is handled in the try
                                    // block below.
                                    future = billingClient.submitTask(
                                        BuyFlowTask(
                                            billingClient,
                                            requestVersion,
                                            selectedProductDetails,
                                            selectedProductDetails2,
                                            billingFlowParams,
                                            maybeBundle
                                        ), 5000L, null, billingClient.handler
                                    )
                                    // Stored for the failure log below, where it is used only when
                                    // the task's response carries no bundle.
                                    failureEventCode = 78
                                } else {
                                    // On this path the request carries no bundle, so none of the
                                    // keys assembled above are sent.
                                    future = billingClient.submitTask(
                                        QueryTask(
                                            billingClient,
                                            selectedProductDetails,
                                            selectedProductDetails2,
                                            2
                                        ), 5000L, null, billingClient.handler
                                    )
                                    failureEventCode = 80
                                }

                                try {
                                    // A task that could not be submitted is reported as ERROR with
                                    // no wait.
                                    if (future == null) {
                                        val billingResult = BillingResults.ERROR
                                        (billingClient.sink as TransportEventBuilder).log(
                                            BillingLogger.createEvent(
                                                25,
                                                2,
                                                billingResult
                                            )
                                        )
                                        billingClient.notifyResult(billingResult)
                                        return
                                    }
                                    // Waits at most 5000 ms for the task's bundle. A timeout or
                                    // cancellation lands in the SERVICE_TIMEOUT handlers below.
                                    val bundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                                    val responseCode =
                                        zzb.zzb(bundle, "BillingClient")
                                    val debugMessage =
                                        zzb.zzg(bundle, "BillingClient")
                                    // Any nonzero code ends the flow here, and the reported result
                                    // is built from that code and the debug message.
                                    if (responseCode != 0) {
                                        zzb.zzk(
                                            "BillingClient",
                                            "Unable to buy item, Error response code: $responseCode"
                                        )
                                        // For example, a failure from the QueryTask path with a
                                        // null bundle is logged with 80, while any failure that
                                        // carries a bundle is logged with 23.
                                        val billingResult = BillingResults.fromResponseCode(
                                            responseCode,
                                            debugMessage
                                        )
                                        (billingClient.sink as TransportEventBuilder).log(
                                            BillingLogger.createEvent(
                                                if (bundle != null) 23 else failureEventCode,
                                                2,
                                                billingResult
                                            )
                                        )
                                        billingClient.notifyResult(billingResult)
                                        return
                                    }
                                    // On success, the PendingIntent stored under BUY_INTENT is
                                    // handed to ProxyBillingActivity, which is started from the
                                    // screen's activity.
                                    val proxyBillingActivityIntent =
                                        Intent(activityA, ProxyBillingActivity::class.java)
                                    // If bundle is null here, the !! throws, and the generic
                                    // Exception handler below reports ERROR.
                                    proxyBillingActivityIntent.putExtra(
                                        "BUY_INTENT",
                                        bundle!!.getParcelable<PendingIntent>("BUY_INTENT")
                                    )
                                    activityA.startActivity(
                                        proxyBillingActivityIntent
                                    )
                                } catch (e: TimeoutException) {
                                    // TimeoutException and CancellationException must come before
                                    // the Exception handler, because catch clauses are tried in
                                    // order. Both report SERVICE_TIMEOUT.
                                    zzb.zzl(
                                        "BillingClient",
                                        "Time out while launching billing flow. Try to reconnect",
                                        e
                                    )
                                    (billingClient.sink as TransportEventBuilder).log(
                                        BillingLogger.createEvent(
                                            4,
                                            2,
                                            BillingResults.SERVICE_TIMEOUT
                                        )
                                    )
                                    billingClient.notifyResult(BillingResults.SERVICE_TIMEOUT)
                                } catch (e: CancellationException) {
                                    // A cancelled future is treated the same as a timeout, with
                                    // the same log text and result.
                                    zzb.zzl(
                                        "BillingClient",
                                        "Time out while launching billing flow. Try to reconnect",
                                        e
                                    )
                                    (billingClient.sink as TransportEventBuilder).log(
                                        BillingLogger.createEvent(
                                            4,
                                            2,
                                            BillingResults.SERVICE_TIMEOUT
                                        )
                                    )
                                    billingClient.notifyResult(BillingResults.SERVICE_TIMEOUT)
                                } catch (e: Exception) {
                                    // Covers every other failure during the wait or the launch and
                                    // reports it as a plain ERROR.
                                    zzb.zzl(
                                        "BillingClient",
                                        "Exception while launching billing flow. Try to reconnect",
                                        e
                                    )
                                    (billingClient.sink as TransportEventBuilder).log(
                                        BillingLogger.createEvent(
                                            5,
                                            2,
                                            BillingResults.ERROR
                                        )
                                    )
                                    billingClient.notifyResult(BillingResults.ERROR)
                                }

                            } else {
                                // Reached when a product list is present but the client lacks
                                // supportsProductDetails. No return is needed, because the method
                                // ends right after this branch.
                                zzb.zzk(
                                    "BillingClient",
                                    "Current client doesn't support purchases with ProductDetails."
                                )
                                val billingResult = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED
                                (billingClient.sink as TransportEventBuilder).log(
                                    BillingLogger.createEvent(
                                        20,
                                        2,
                                        billingResult
                                    )
                                )
                                billingClient.notifyResult(billingResult)

                            }
                        } else {
                            // Reached only when extraParams holds more than one item and the
                            // client lacks supportsMultiItem.
                            zzb.zzk(
                                "BillingClient",
                                "Current client doesn't support multi-item purchases."
                            )
                            val billingResult = BillingResults.MULTI_ITEM_NOT_SUPPORTED
                            (billingClient.sink as TransportEventBuilder).log(
                                BillingLogger.createEvent(
                                    19,
                                    2,
                                    billingResult
                                )
                            )
                            billingClient.notifyResult(billingResult)

                        }
                    } else {
                        (billingClient.sink as TransportEventBuilder).log(
                            BillingLogger.createEvent(
                                12,
                                2,
                                BillingResults.SERVICE_NOT_CONNECTED
                            )
                        )
                    }
                }else {
                    // No purchase starts. The message is the only trace of a tap made before the
                    // chosen product's details were available.
                    Log.e("billing", "productDetails null")
                }
                // Ends the purchase branch on every path, including those that did not return
                // earlier.
                return
            }
        }
    }
}
