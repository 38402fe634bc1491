/*
 * Concrete binding for the main screen's views. The static table maps layout view ids to array
 * slots, mapBindings fills a 36-slot array from the inflated tree, and the private constructor
 * casts chosen slots into the parent's fields. With no variables to bind, the dirty flag only
 * records that one binding pass is due: the constructor sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binding without variables for the onboarding layout; executeBindings only resets mDirtyFlags.
 */
public final class ActivityMainBindingImpl extends ActivityMainBinding  {

    // layout view ids and their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 1 to 35 of the bindings array. Slot 0 is the root
        // ConstraintLayout.
        SparseIntArray ids = new SparseIntArray();
        // The field is assigned before the puts, but it is the same object being filled, and the
        // whole static initializer finishes before any instance reads it.
        sViewsWithIds = ids;
        // A view whose id is not in this table gets no slot; each slot number here must agree with
        // the index the constructor casts.
        ids.put(2131296923, 1);
        ids.put(2131296783, 2);
        ids.put(2131296990, 3);
        ids.put(2131296989, 4);
        ids.put(2131296517, 5);
        ids.put(2131296636, 6);
        ids.put(2131296416, 7);
        ids.put(2131296620, 8);
        ids.put(2131296933, 9);
        ids.put(2131296924, 10);
        ids.put(2131296858, 11);
        ids.put(2131296621, 12);
        ids.put(2131296934, 13);
        ids.put(2131296926, 14);
        ids.put(2131296637, 15);
        ids.put(2131297002, 16);
        ids.put(2131296622, 17);
        ids.put(2131296936, 18);
        ids.put(2131296928, 19);
        ids.put(2131296871, 20);
        ids.put(2131296560, 21);
        ids.put(2131296562, 22);
        ids.put(2131296938, 23);
        ids.put(2131296927, 24);
        ids.put(2131296559, 25);
        ids.put(2131296638, 26);
        ids.put(2131296376, 27);
        ids.put(2131296383, 28);
        ids.put(2131296937, 29);
        ids.put(2131296930, 30);
        ids.put(2131296840, 31);
        ids.put(2131296623, 32);
        ids.put(2131296939, 33);
        ids.put(2131296929, 34);
        ids.put(2131296719, 35);
    }
    /**
     * All bits are set, so a pending binding is reported from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Uses the same monitor as executeBindings, so the 64-bit field is never read in the
        // middle of a write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 36 is one past the highest slot, 35.
     */
    public ActivityMainBindingImpl(View root) {
        // collects the layout's views by id
        this(root, mapBindings(null, root, 36, null, sViewsWithIds));
    }
    /**
     * Only twenty-one of the 36 slots are passed on, and each cast must match the view type at its
     * index. The root is cast only to clear its tag.
     */
    private ActivityMainBindingImpl(View root, Object[] bindings) {
        // Worked example: the first argument, batteryCard, comes from slot 27, so the view the
        // table maps to 27 must be a CardView, or construction throws ClassCastException here.
        super(root
            , (CardView) bindings[27]
            , (CardView) bindings[7]
            , (DotsIndicator) bindings[5]
            , (TextView) bindings[25]
            , (CardView) bindings[21]
            , (LinearLayout) bindings[35]
            , (LottieAnimationView) bindings[2]
            , (CardView) bindings[31]
            , (CardView) bindings[11]
            , (TextView) bindings[20]
            , (ViewPager2) bindings[4]
            , (CardView) bindings[3]
            , (CardView) bindings[16]
            , (AppCompatButton) bindings[8]
            , (CardView) bindings[12]
            , (AppCompatButton) bindings[17]
            , (AppCompatButton) bindings[32]
            , (CardView) bindings[6]
            , (TextView) bindings[15]
            , (AppCompatButton) bindings[26]
            , (AppCompatButton) bindings[22]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Set under the instance lock so executeBindings sees the flag when the requested rebind
        // runs.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Schedules a binding pass rather than running it here; that pass clears the flag set just
        // above.
        requestRebind();
    }

}
