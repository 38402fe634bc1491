// Stand-in for androidx.constraintlayout:constraintlayout (an AAR): ConstraintLayout with a small
// solver for the plain constraints: each side of a child anchored to the parent or to a sibling's
// edge (layout_constraint{Left,Right,Start,End,Top,Bottom}_to...Of, "parent" or an id), margins,
// horizontal/vertical bias, and 0dp (match constraint) between two anchors. Anchors that cannot be
// resolved (a chain's cycle, an unknown id) are dropped; start/end are read as left/right. Groups
// among the children apply their visibility before each measure. Written from the app's callers.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the library, this stub has no chains, guidelines, barriers, dimension ratios or gone
 * margins, and its LayoutParams has no public constraint fields such as leftToLeft, so constraints
 * come only from XML attributes.
 */
public class ConstraintLayout extends ViewGroup {
    private static final int WAIT = Integer.MIN_VALUE;
    private int[] mLeft = new int[0];
    private int[] mTop = new int[0];
    private int[] mWidth = new int[0];
    private int[] mHeight = new int[0];

    /**
     * Only the XML constructor exists; the library also has constructors taking just a Context or
     * a default style.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = getChildCount();
        for (int i = 0; i < n; i++) {
            if (getChildAt(i) instanceof Group) ((Group) getChildAt(i)).applyVisibility();
        }
        mLeft = new int[n];
        mTop = new int[n];
        mWidth = new int[n];
        mHeight = new int[n];
        int width = solve(true, widthMeasureSpec);
        int height = solve(false, heightMeasureSpec);
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(mWidth[i], MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mHeight[i], MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount() && i < mLeft.length; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(mLeft[i], mTop[i], mLeft[i] + child.getMeasuredWidth(),
                        mTop[i] + child.getMeasuredHeight());
            }
        }
    }

    /** Places the children on one axis and returns this layout's size on it. */
    private int solve(boolean horizontal, int spec) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.EXACTLY) {
            place(horizontal, size);
            return size;
        }
        // First with the far edge unknown, to find the content's extent; then again with the size.
        int content = place(horizontal, -1);
        int total = mode == MeasureSpec.AT_MOST ? Math.min(content, size) : content;
        total = Math.max(total, horizontal ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight());
        place(horizontal, total);
        return total;
    }

    /** Positions and sizes every child on one axis; returns the extent of the content. */
    private int place(boolean horizontal, int parentSize) {
        int n = getChildCount();
        boolean[] done = new boolean[n];
        int remaining = n;
        boolean relaxed = false;
        while (remaining > 0) {
            boolean progress = false;
            for (int i = 0; i < n; i++) {
                if (!done[i] && placeChild(i, horizontal, parentSize, done, relaxed)) {
                    done[i] = true;
                    remaining--;
                    progress = true;
                }
            }
            if (!progress) relaxed = true;
        }
        int[] pos = horizontal ? mLeft : mTop;
        int[] len = horizontal ? mWidth : mHeight;
        int extent = 0;
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            extent = Math.max(extent, pos[i] + len[i] + (horizontal ? lp.rightMargin : lp.bottomMargin));
        }
        return extent + (horizontal ? getPaddingRight() : getPaddingBottom());
    }

    private boolean placeChild(int i, boolean horizontal, int parentSize, boolean[] done, boolean relaxed) {
        View child = getChildAt(i);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int startSide = horizontal ? 0 : 1;
        int padStart = horizontal ? getPaddingLeft() : getPaddingTop();
        int padEnd = horizontal ? getPaddingRight() : getPaddingBottom();
        int startEdge = edge(lp.mTarget[startSide], lp.mToEnd[startSide], horizontal, parentSize, done);
        int endEdge = edge(lp.mTarget[startSide + 2], lp.mToEnd[startSide + 2], horizontal, parentSize, done);
        if (!relaxed && (startEdge == WAIT || endEdge == WAIT)) return false;
        Integer a = startEdge == WAIT || startEdge == Integer.MAX_VALUE ? null
                : startEdge + (horizontal ? lp.leftMargin : lp.topMargin);
        Integer b = endEdge == WAIT || endEdge == Integer.MAX_VALUE ? null
                : endEdge - (horizontal ? lp.rightMargin : lp.bottomMargin);
        int dim = horizontal ? lp.width : lp.height;
        int margins = horizontal ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
        int avail = parentSize < 0 ? -1 : Math.max(0, parentSize - padStart - padEnd - margins);
        int size;
        if (child.getVisibility() == GONE) {
            size = 0;
        } else if (dim > 0) {
            size = dim;
        } else if (dim == LayoutParams.MATCH_PARENT && avail >= 0) {
            size = avail;
            a = padStart + (horizontal ? lp.leftMargin : lp.topMargin);
            b = null;
        } else if (dim == 0 && a != null && b != null) {
            size = Math.max(0, b - a);
        } else {
            // A wrap-content child is held within the span between its two anchors here, while the
            // library lets it overflow that span unless layout_constrainedWidth or
            // layout_constrainedHeight is set.
            size = wrapSize(i, horizontal, a != null && b != null ? Math.max(0, b - a) : avail);
        }
        int position;
        if (a != null && b != null) {
            float bias = horizontal ? lp.horizontalBias : lp.verticalBias;
            position = a + Math.round((b - a - size) * bias);
        } else if (a != null) {
            position = a;
        } else if (b != null) {
            position = b - size;
        } else {
            position = padStart + (horizontal ? lp.leftMargin : lp.topMargin);
        }
        (horizontal ? mLeft : mTop)[i] = position;
        (horizontal ? mWidth : mHeight)[i] = size;
        return true;
    }

    /** An anchor's coordinate; MAX_VALUE when there is none (or it is unknown), WAIT when the sibling is not placed yet. */
    private int edge(int target, boolean toEnd, boolean horizontal, int parentSize, boolean[] done) {
        if (target == LayoutParams.UNSET) return Integer.MAX_VALUE;
        if (target == LayoutParams.PARENT_ID) {
            if (!toEnd) return horizontal ? getPaddingLeft() : getPaddingTop();
            if (parentSize < 0) return Integer.MAX_VALUE;
            return parentSize - (horizontal ? getPaddingRight() : getPaddingBottom());
        }
        for (int j = 0; j < getChildCount(); j++) {
            if (getChildAt(j).getId() == target) {
                if (!done[j]) return WAIT;
                int start = (horizontal ? mLeft : mTop)[j];
                return toEnd ? start + (horizontal ? mWidth : mHeight)[j] : start;
            }
        }
        return Integer.MAX_VALUE;
    }

    /** The child's own (wrap-content) size on one axis, within [avail] when that is known. */
    private int wrapSize(int i, boolean horizontal, int avail) {
        View child = getChildAt(i);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int availSpec = avail >= 0 ? MeasureSpec.makeMeasureSpec(avail, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (horizontal) {
            child.measure(availSpec, lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            return child.getMeasuredWidth();
        }
        child.measure(MeasureSpec.makeMeasureSpec(mWidth[i], MeasureSpec.EXACTLY), availSpec);
        return child.getMeasuredHeight();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;
        // Per side (left, top, right, bottom): the anchor's target, and whether it is the target's
        // far edge (right/bottom) rather than its near edge (left/top).
        final int[] mTarget = {UNSET, UNSET, UNSET, UNSET};
        final boolean[] mToEnd = new boolean[4];

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if (name.equals("layout_constraintHorizontal_bias")) {
                    horizontalBias = attrs.getAttributeFloatValue(i, 0.5f);
                } else if (name.equals("layout_constraintVertical_bias")) {
                    verticalBias = attrs.getAttributeFloatValue(i, 0.5f);
                } else if (name.startsWith("layout_constraint") && name.endsWith("Of")) {
                    // e.g. layout_constraintTop_toBottomOf: side "Top", edge "Bottom"
                    String[] parts = name.substring(17, name.length() - 2).split("_to");
                    // A baseline anchor such as layout_constraintBaseline_toBaselineOf gives side
                    // -1 and is skipped, whereas the library aligns the baselines.
                    int side = parts.length == 2 ? side(parts[0]) : -1;
                    if (side < 0) continue;
                    int id = attrs.getAttributeResourceValue(i, 0);
                    String value = attrs.getAttributeValue(i);
                    mTarget[side] = id != 0 ? id : ("parent".equals(value) || "0".equals(value)) ? PARENT_ID : UNSET;
                    mToEnd[side] = side(parts[1]) >= 2;
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Only width and height are kept from the source, even when it is a
         * ConstraintLayout.LayoutParams; the library has an overload that also copies its margins
         * and constraints.
         */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        private static int side(String name) {
            switch (name) {
                case "Left":
                case "Start":
                    return 0;
                case "Top":
                    return 1;
                case "Right":
                case "End":
                    return 2;
                case "Bottom":
                    return 3;
                default:
                    return -1;
            }
        }
    }
}
