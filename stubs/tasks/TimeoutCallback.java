// Stand-in for Play Billing (internal): what a request does when it times out. Requests are never
// scheduled by the stand-in client (PlayBillingClient.submitTask), so it only holds what the app
// passes.
package tasks;

import billingclient.PlayBillingClient;

public class TimeoutCallback {
    public TimeoutCallback(int kind, PlayBillingClient client, Object listener) {
    }
}
