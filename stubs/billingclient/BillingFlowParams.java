// Stand-in for Play Billing (internal view of BillingFlowParams): the purchase parameters that
// PremiumClickListener's inlined launchBillingFlow fills and reads, under its field names.
package billingclient;

import purchase.UpdateParams;

import java.util.List;

public class BillingFlowParams {
    public boolean hasPackageName;
    public String accountId;
    public String obfuscatedProfileId;
    public UpdateParams updateParams;
    public List<Object> extraList;
    public boolean offerPersonalized;
    public List<?> productParamsList;
}
