// Stand-in for com.google.android.material:material (an AAR): Chip, a thin subclass of the framework
// CheckBox (a checkable chip) so that layouts can inflate it. Written from the app's callers.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
