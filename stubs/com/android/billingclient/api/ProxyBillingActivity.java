// Stand-in for Play Billing (public API): com.android.billingclient.api.ProxyBillingActivity, the
// activity that would show the store's purchase screen. There is no store here: it answers
// unpaid (RESULT_CANCELED) and closes at once.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
