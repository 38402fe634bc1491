// Stand-in for androidx.appcompat:appcompat (an AAR): AppCompatEditText, a thin subclass of the framework
// EditText so that layouts can inflate it. Written from the app's callers.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Only the inflation constructor exists here, and no AppCompat tinting is applied; the library's
 * widget has three constructors.
 */
public class AppCompatEditText extends EditText {
    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
