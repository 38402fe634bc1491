// Stand-in for Play Billing (internal): com.google.android.gms.internal.play_billing.zzaa, the
// shaded not-null precondition check.
package com.google.android.gms.internal.play_billing;

public final class zzaa {
    private zzaa() {
    }

    public static <T> T zzc(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
