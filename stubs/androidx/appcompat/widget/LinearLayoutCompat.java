// Stand-in for androidx.appcompat:appcompat (an AAR): LinearLayoutCompat, a thin subclass of the framework
// LinearLayout so that layouts can inflate it. Written from the app's callers.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The library's LinearLayoutCompat extends ViewGroup, not LinearLayout, so instanceof LinearLayout
 * holds only in this stub.
 */
public class LinearLayoutCompat extends LinearLayout {
    public LinearLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
