// Stand-in for androidx.core:core (an AAR): BundleCompat.getParcelable, the typed Bundle lookup,
// answered by the framework Bundle. Written from the app's callers (app.util.CompatUtils).
package androidx.core.os;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

public final class BundleCompat {
    private BundleCompat() {
    }

    @SuppressWarnings("deprecation")
    public static <T> T getParcelable(Bundle in, String key, Class<T> clazz) {
        if (Build.VERSION.SDK_INT >= 34) {
            return in.getParcelable(key, clazz);
        }
        Parcelable parcelable = in.getParcelable(key);
        return clazz.isInstance(parcelable) ? clazz.cast(parcelable) : null;
    }
}
