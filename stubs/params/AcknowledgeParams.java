// Stand-in for Play Billing (internal view of AcknowledgePurchaseParams): the purchase token that
// BillingResponseHandler's inlined acknowledgePurchase sets and checks.
package params;

public class AcknowledgeParams {
    public String purchaseToken;
}
