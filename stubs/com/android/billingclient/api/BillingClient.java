// Stand-in for Play Billing (public API): com.android.billingclient.api.BillingClient, with the
// response codes and product type the app and the other stand-ins name. Its one implementation
// here is billingclient.PlayBillingClient, which never connects.
package com.android.billingclient.api;

public abstract class BillingClient {

    /** The response codes that the app and the stand-ins use. */
    public @interface BillingResponseCode {
        /**
         * Only these seven codes; the library also defines USER_CANCELED, SERVICE_UNAVAILABLE,
         * ITEM_UNAVAILABLE and others.
         */
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
    }

    public @interface ProductType {
        String SUBS = "subs";
    }

    public abstract boolean isReady();

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params,
            ProductDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params,
            PurchasesResponseListener listener);
}
