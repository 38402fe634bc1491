// Stand-in for androidx.appcompat:appcompat (an AAR): AppCompatSeekBar, a thin subclass of the framework
// SeekBar so that layouts can inflate it. Written from the app's callers.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Only the inflation constructor exists here, and no AppCompat tinting is applied; the library's
 * seek bar has three constructors.
 */
public class AppCompatSeekBar extends SeekBar {
    public AppCompatSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
