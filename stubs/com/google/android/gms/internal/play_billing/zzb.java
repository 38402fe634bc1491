// Stand-in for Play Billing (internal): com.google.android.gms.internal.play_billing.zzb, the
// library's logging and response-bundle helper, as far as the app's inlined billing code calls it.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

public final class zzb {
    private zzb() {
    }

    /** Informational log line. */
    public static void zzj(String tag, String message) {
        Log.i(tag, message);
    }

    /** Warning log line. */
    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    /** Warning log line with its exception. */
    public static void zzl(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The response code of a service reply; ERROR when there is no reply. */
    public static int zzb(Bundle bundle, String tag) {
        return bundle == null ? BillingResponseCode.ERROR
                : bundle.getInt("RESPONSE_CODE", BillingResponseCode.OK);
    }

    /** The debug message of a service reply; empty when there is none. */
    public static String zzg(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
