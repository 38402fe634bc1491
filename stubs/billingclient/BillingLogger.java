// Stand-in for Play Billing (internal): the log events that PremiumClickListener hands to
// transport.TransportEventBuilder. An event is its text.
package billingclient;

import com.android.billingclient.api.BillingResult;

public final class BillingLogger {
    private BillingLogger() {
    }

    public static String createEvent(int reason, int operation, BillingResult result) {
        return "failure reason=" + reason + " operation=" + operation + " " + result;
    }
}
