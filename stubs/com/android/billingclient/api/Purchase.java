// Stand-in for Play Billing (public API): com.android.billingclient.api.Purchase, built from the
// purchase JSON. The billing stand-in never reports one.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    /** The parsed purchase JSON, which the library keeps inside and the app's inlined code reads. */
    public final JSONObject purchaseJson;

    /**
     * The signature is dropped here, while the library's Purchase keeps it and returns it from
     * getSignature.
     */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.purchaseJson = new JSONObject(jsonPurchaseInfo);
    }

    /** The ids of "productIds", or the single "productId" when that array is absent. */
    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = purchaseJson.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (purchaseJson.has("productId")) {
            products.add(purchaseJson.optString("productId"));
        }
        return products;
    }
}
