// Stand-in for androidx.core:core (an AAR): ContextCompat, the static helpers the app calls, each
// answered by the framework Context. Written from the app's callers.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

public class ContextCompat {
    protected ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * Unlike the library, a null permission is not rejected here, and POST_NOTIFICATIONS below API
     * 33 gets no special case.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
