// Stand-in for com.airbnb.android:lottie (an AAR): LottieAnimationView, an ImageView that shows its
// placeholder image (android:src) and plays no animation. Written from the app's callers.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
