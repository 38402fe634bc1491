/*
 * Concrete binding for the onboarding views: it looks the views up by id into a ten-slot array,
 * casts eight of them into the parent's fields, and tracks a single pending-pass flag since the
 * layout binds no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binding without variables for the home layout; a rebind only clears mDirtyFlags.
 */
public final class ActivityOnBoardingBindingImpl extends ActivityOnBoardingBinding  {

    // layout view ids and their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine view ids in slots 1 to 9. Slot 0 is the root ScrollView.
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(2131296992, 1);
        ids.put(2131296517, 2);
        ids.put(2131296395, 3);
        ids.put(2131296411, 4);
        ids.put(2131296413, 5);
        ids.put(2131296412, 6);
        ids.put(2131296369, 7);
        ids.put(2131296570, 8);
        ids.put(2131296719, 9);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor narrows it to
     * 1 and the first executeBindings clears it.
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
        // Shares the monitor with executeBindings, so the 64-bit flag is never read mid-write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 10 is the highest slot (9) plus one.
     */
    public ActivityOnBoardingBindingImpl(View root) {
        // collects the layout's views by id
        this(root, mapBindings(null, root, 10, null, sViewsWithIds));
    }
    /**
     * Each cast must match its slot's view. Slot 3 is collected but never passed on.
     */
    private ActivityOnBoardingBindingImpl(View root, Object[] bindings) {
        // Worked example: the first field, backNextGroup, comes from slot 7 and the last,
        // viewPager, from slot 1; renumbering the table means changing these indices too.
        super(root
            , (Group) bindings[7]
            , (MaterialCardView) bindings[4]
            , (MaterialCardView) bindings[6]
            , (MaterialCardView) bindings[5]
            , (DotsIndicator) bindings[2]
            , (Group) bindings[8]
            , (FrameLayout) bindings[9]
            , (ViewPager2) bindings[1]
            );
        ((ScrollView) bindings[0]).setTag(null);
        // Tags the root view with this binding so the binding can be found from it.
        setRootTag(root);
        // Sets one pending change so the rebind requested next still runs executeBindings.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Schedules the first executeBindings, which clears the flag set just above.
        requestRebind();
    }

}
