// Stand-in for androidx.constraintlayout:constraintlayout (an AAR): Group, an invisible helper whose
// visibility is given to the views named in app:constraint_referenced_ids (ids of its parent's
// views), when it is set and before each layout. Written from the app's callers.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the library's Group, this is a plain View rather than a ConstraintHelper, and ids come
 * only from XML, since there is no setReferencedIds.
 */
public class Group extends View {
    private final String mReferenceIds;

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
        String ids = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("constraint_referenced_ids".equals(attrs.getAttributeName(i))) ids = attrs.getAttributeValue(i);
        }
        mReferenceIds = ids;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyVisibility();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyVisibility();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    void applyVisibility() {
        if (mReferenceIds == null || !(getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) getParent();
        for (String name : mReferenceIds.split(",")) {
            int id = getResources().getIdentifier(name.trim(), "id", getContext().getPackageName());
            View view = id == 0 ? null : parent.findViewById(id);
            if (view != null) view.setVisibility(getVisibility());
        }
    }
}
