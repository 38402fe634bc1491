// Stand-in for androidx.coordinatorlayout:coordinatorlayout (an AAR): CoordinatorLayout, a thin
// subclass of the framework FrameLayout. Written from the app's callers (app.util.CompatUtils).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The library class extends ViewGroup, not FrameLayout, and adds behaviors, anchoring and inset
 * handling that this stub lacks.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
