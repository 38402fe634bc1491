// Stand-in for Play Billing (internal): the request that acknowledges a purchase.
// PlayBillingClient.submitTask never runs a request, so it only holds what the app passes.
package billingclient;

import params.AcknowledgeParams;

public class AcknowledgeTask {
    public AcknowledgeTask(PlayBillingClient client, AcknowledgeParams params, Object listener,
            int kind) {
    }
}
