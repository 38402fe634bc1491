// Stand-in for Play Billing (internal view of BillingFlowParams.SubscriptionUpdateParams): the
// plan-change fields that PremiumClickListener sets (all empty) and reads.
package purchase;

public class UpdateParams {
    public String oldPurchaseToken;
    public int replacementMode;
    public int prorationMode;
    public String originalTransactionId;
}
