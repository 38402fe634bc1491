// Stand-in for Play Billing (internal): the fixed BillingResults that the client hands out, under
// the names PurchaseHelper and BillingResponseHandler use.
package billingclient;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;

public final class BillingResponses {
    private BillingResponses() {
    }

    static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final BillingResult ok = result(BillingResponseCode.OK, "");
    public static final BillingResult alreadyConnecting =
            result(BillingResponseCode.DEVELOPER_ERROR, "Client is already connecting.");
    public static final BillingResult serviceDisconnected =
            result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    public static final BillingResult billingUnavailable =
            result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    public static final BillingResult invalidPurchaseToken =
            result(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.");
    public static final BillingResult featureNotSupported =
            result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Feature not supported.");
}
