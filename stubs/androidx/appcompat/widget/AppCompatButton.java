// Stand-in for androidx.appcompat:appcompat (an AAR): AppCompatButton, a thin subclass of the framework
// Button so that layouts can inflate it. Written from the app's callers.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Only the inflation constructor exists here, and no AppCompat tinting is applied; the library's
 * button has three constructors.
 */
public class AppCompatButton extends Button {
    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
