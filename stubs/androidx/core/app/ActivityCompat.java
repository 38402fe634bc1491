// Stand-in for androidx.core:core (an AAR): ActivityCompat.requestPermissions, answered by the
// framework Activity (results come back in the activity's onRequestPermissionsResult). Written from
// the app's callers.
package androidx.core.app;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {
    protected ActivityCompat() {
    }

    /**
     * This passes straight to Activity, while the library first rejects null or empty permission
     * names and handles older API levels itself.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
