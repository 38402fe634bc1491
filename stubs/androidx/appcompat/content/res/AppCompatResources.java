// Stand-in for androidx.appcompat:appcompat (an AAR): AppCompatResources, colour state lists and
// drawables loaded through the framework Context. Written from the app's callers (app.util.CompatUtils).
package androidx.appcompat.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * The library loads drawables through its own resource manager, adding tints and vector backports;
 * this stub asks the framework directly.
 */
public final class AppCompatResources {
    private AppCompatResources() {
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return context.getColorStateList(resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
