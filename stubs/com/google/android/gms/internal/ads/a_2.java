// Stand-in for Play Billing (internal, compiler-made helper filed under
// com.google.android.gms.internal.ads): PremiumClickListener hands it an extra-parameter entry of
// a type that no longer exists in the build. The list it comes from is always empty, so the call
// gets null and there is nothing to do.
package com.google.android.gms.internal.ads;

public final class a_2 {
    private a_2() {
    }

    public static void o(Object unused) {
    }
}
