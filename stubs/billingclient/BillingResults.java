// Stand-in for Play Billing (internal): the fixed BillingResults of the purchase flow, under the
// names PremiumClickListener uses.
package billingclient;

import static billingclient.BillingResponses.result;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;

public final class BillingResults {
    private BillingResults() {
    }

    public static final BillingResult ERROR =
            result(BillingResponseCode.ERROR, "An internal error occurred.");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED =
            result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Subscriptions are not supported.");
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED =
            result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Extra purchase parameters are not supported.");
    public static final BillingResult API_VERSION_ERROR =
            result(BillingResponseCode.DEVELOPER_ERROR, "The billing API version is too old for this request.");
    public static final BillingResult SERVICE_TIMEOUT =
            result(BillingResponseCode.SERVICE_TIMEOUT, "Timed out waiting for the billing service.");
    public static final BillingResult PRODUCT_DETAILS_NOT_SUPPORTED =
            result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Purchases with product details are not supported.");
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED =
            result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Multi-item purchases are not supported.");
    public static final BillingResult SERVICE_NOT_CONNECTED =
            result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");

    public static BillingResult fromResponseCode(int responseCode, String debugMessage) {
        return result(responseCode, debugMessage);
    }
}
