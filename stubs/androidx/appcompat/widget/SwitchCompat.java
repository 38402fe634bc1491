// Stand-in for androidx.appcompat:appcompat (an AAR): SwitchCompat, a thin subclass of the framework
// Switch so that layouts can inflate it. Written from the app's callers.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * The library's SwitchCompat extends CompoundButton, not the framework Switch, so instanceof
 * Switch holds only in this stub.
 */
public class SwitchCompat extends Switch {
    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
