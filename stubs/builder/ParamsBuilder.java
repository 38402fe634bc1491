// Stand-in for Play Billing (internal): the ProductDetailsParams builder, in the merged form
// PremiumClickListener constructs (kind 28); it holds the product and offer token it is given.
package builder;

import com.android.billingclient.api.ProductDetails;

public class ParamsBuilder {
    public ProductDetails productDetails;
    public String offerToken;

    public ParamsBuilder(int kind, boolean unused) {
    }
}
