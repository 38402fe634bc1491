// Stand-in for androidx.cardview:cardview (an AAR): CardView, a FrameLayout drawn as a rounded card.
// It reads app:cardBackgroundColor, app:cardCornerRadius and app:cardElevation when the layout sets
// them (white, 2dp, 2dp otherwise). Written from the app's callers.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable card = new GradientDrawable();
        // White is fixed here, whereas the library picks a light or dark default from the theme's
        // background colour.
        card.setColor(Color.WHITE);
        card.setCornerRadius(2 * density);
        setElevation(2 * density);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (!name.equals("cardBackgroundColor") && !name.equals("cardCornerRadius")
                    && !name.equals("cardElevation")) {
                // Other card attributes, such as contentPadding, cardMaxElevation and
                // cardUseCompatPadding, are ignored here, unlike in the library.
                continue;
            }
            // The attribute is the app's own (declared in its values), so it is read by its id.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attrs.getAttributeNameResource(i)});
            if (name.equals("cardBackgroundColor")) {
                card.setColor(a.getColor(0, Color.WHITE));
            } else if (name.equals("cardCornerRadius")) {
                card.setCornerRadius(a.getDimension(0, 0));
            } else {
                setElevation(a.getDimension(0, 0));
            }
            a.recycle();
        }
        setBackground(card);
        setClipToOutline(true);
    }
}
