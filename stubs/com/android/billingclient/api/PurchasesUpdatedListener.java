// Stand-in for Play Billing (public API): com.android.billingclient.api.PurchasesUpdatedListener,
// where a client reports purchase results.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
