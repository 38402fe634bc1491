// Stand-in for Play Billing (internal): the client's event logger. Events are written to the
// local log and go nowhere else.
package billingcore;

import android.util.Log;

public class BillingEventLogger {
    public void logFailure(String event) {
        Log.d("BillingClient", event);
    }

    public void logSuccess(String event) {
        Log.d("BillingClient", event);
    }
}
