// Stand-in for androidx.appcompat:appcompat (an AAR): AppCompatImageView, a thin subclass of the framework
// ImageView so that layouts can inflate it. Written from the app's callers.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Only the inflation constructor exists here, and no AppCompat tinting is applied; the library's
 * widget has three constructors.
 */
public class AppCompatImageView extends ImageView {
    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
