// Stand-in for Play Billing (internal): the log events that PurchaseHelper and
// BillingResponseHandler hand to billingcore.BillingEventLogger. An event is its text.
package billingclient;

import com.android.billingclient.api.BillingResult;

public final class BillingEvents {
    private BillingEvents() {
    }

    public static String failure(int reason, int operation, BillingResult result) {
        return "failure reason=" + reason + " operation=" + operation + " " + result;
    }

    public static String success(int operation) {
        return "success operation=" + operation;
    }
}
