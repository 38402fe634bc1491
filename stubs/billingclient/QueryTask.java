// Stand-in for Play Billing (internal): the older buy-intent request with only the product id and
// type. PlayBillingClient.submitTask never runs a request, so it only holds what the app passes.
package billingclient;

public class QueryTask {
    public QueryTask(PlayBillingClient client, String productId, String productType, int kind) {
    }
}
