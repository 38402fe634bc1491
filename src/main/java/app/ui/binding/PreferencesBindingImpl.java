/*
 * Builds the preferences binding from an inflated view tree. A static table maps view ids to slot
 * numbers, mapBindings fills a 45-entry array from the tree, and the private constructor casts
 * chosen slots into the base class's typed fields. The binding then tags the root, marks itself
 * dirty and requests a rebind; executeBindings only clears that mark, since it sets no view
 * values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PreferencesBindingImpl extends PreferencesBindingBase  {

    // layout view ids and their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Built once at class load and shared by every instance. Each id key maps to one slot from
        // 1 to 44; slot 0 is in no entry, and the constructor reads it as the root layout.
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(2131296367, 1);
        ids.put(2131296923, 2);
        ids.put(2131296933, 3);
        ids.put(2131296719, 4);
        ids.put(2131296431, 5);
        ids.put(2131296558, 6);
        ids.put(2131296349, 7);
        ids.put(2131296433, 8);
        ids.put(2131296470, 9);
        ids.put(2131296865, 10);
        ids.put(2131296862, 11);
        ids.put(2131296864, 12);
        ids.put(2131296738, 13);
        ids.put(2131296740, 14);
        ids.put(2131296737, 15);
        ids.put(2131296424, 16);
        ids.put(2131296426, 17);
        ids.put(2131296423, 18);
        ids.put(2131296393, 19);
        ids.put(2131296391, 20);
        ids.put(2131296392, 21);
        ids.put(2131296537, 22);
        ids.put(2131296434, 23);
        ids.put(2131296471, 24);
        ids.put(2131296807, 25);
        ids.put(2131296808, 26);
        ids.put(2131296809, 27);
        ids.put(2131296986, 28);
        ids.put(2131296987, 29);
        ids.put(2131296985, 30);
        ids.put(2131296717, 31);
        ids.put(2131296718, 32);
        ids.put(2131296716, 33);
        ids.put(2131296510, 34);
        ids.put(2131296435, 35);
        ids.put(2131296473, 36);
        ids.put(2131296820, 37);
        ids.put(2131296821, 38);
        ids.put(2131296819, 39);
        ids.put(2131296390, 40);
        ids.put(2131296384, 41);
        ids.put(2131296375, 42);
        ids.put(2131296382, 43);
        ids.put(2131296370, 44);
    }
    /**
     * Nonzero means a rebind is pending. The constructor sets it to 1 and executeBindings resets
     * it to 0, so -1 lasts only until the constructor body runs.
     */
    public long mDirtyFlags = -1L;
    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Clearing the flag is the whole binding pass; no view is written.
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while the flag is nonzero: true just after construction (1), false once
            // executeBindings has run (0).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public PreferencesBindingImpl(View root) {
        // collects the layout's views by id
        this(root, mapBindings(null, root, 45, null, sViewsWithIds));
    }
    /**
     * Slots come from sViewsWithIds; for example, the id stored with slot 43 becomes
     * batteryLevelSeekBar. A view of another type in a slot would throw ClassCastException at its
     * cast here.
     */
    private PreferencesBindingImpl(View root, Object[] bindings) {
        super(root
            , (CardView) bindings[1]
            , (LinearLayout) bindings[44]
            , (TextView) bindings[42]
            , (AppCompatSeekBar) bindings[43]
            , (TextView) bindings[20]
            , (AppCompatSeekBar) bindings[21]
            , (SwitchCompat) bindings[18]
            , (SwitchCompat) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (SwitchCompat) bindings[33]
            , (LinearLayout) bindings[4]
            , (SwitchCompat) bindings[15]
            , (SwitchCompat) bindings[27]
            , (SwitchCompat) bindings[39]
            , (SwitchCompat) bindings[12]
            , (SwitchCompat) bindings[30]
            );
        // Clears the root layout's plain view tag before setRootTag ties this binding to the root
        // view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Written under the same lock that hasPendingBindings and executeBindings use, so each
        // sees the flag's latest value.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings; until it runs, hasPendingBindings reports true.
        requestRebind();
    }

}
