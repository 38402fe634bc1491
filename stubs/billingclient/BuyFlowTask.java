// Stand-in for Play Billing (internal): the request for a buy intent with the full parameter
// bundle. PlayBillingClient.submitTask never runs a request (there is no billing service), so it
// only holds what the app passes.
package billingclient;

import android.os.Bundle;

public class BuyFlowTask {
    public BuyFlowTask(PlayBillingClient client, int requestVersion, String productId,
            String productType, BillingFlowParams params, Bundle extras) {
    }
}
