// Stand-in for com.google.android.material:material (an AAR): MaterialCardView, a CardView (see the
// CardView stand-in) so that layouts can inflate it. Written from the app's callers.
package com.google.android.material.card;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * Adds nothing to CardView, unlike the library's card with its stroke and checked state.
 */
public class MaterialCardView extends CardView {
    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
