// Stand-in for Play Billing (internal): the client's event sink that PremiumClickListener logs
// purchase-flow failures to. Events are written to the local log and go nowhere else.
package transport;

import android.util.Log;

public class TransportEventBuilder {
    public void log(String event) {
        Log.d("BillingClient", event);
    }
}
