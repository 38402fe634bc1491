// Stand-in for Play Billing (internal view of BillingFlowParams.ProductDetailsParams): one product
// and its offer token, taken from builder.ParamsBuilder.
package billingclient;

import builder.ParamsBuilder;
import com.android.billingclient.api.ProductDetails;

public class ProductDetailsParams {
    public final ProductDetails productDetails;
    public final String offerToken;

    public ProductDetailsParams(ParamsBuilder builder) {
        this.productDetails = builder.productDetails;
        this.offerToken = builder.offerToken;
    }
}
