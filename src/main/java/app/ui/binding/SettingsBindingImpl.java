/*
 * Builds the settings binding from an inflated view tree in the same steps as the preferences
 * binding, with a 50-entry id table and a 51-slot array. The private constructor picks slots by
 * index and casts them to the field types SettingsBindingBase expects. After construction the
 * binding is dirty and a rebind is requested; executeBindings then only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SettingsBindingImpl extends SettingsBindingBase  {

    // layout view ids and their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Built once at class load and shared by all instances. Keys map to slots 1 through 50,
        // each used once; slot 0 is absent and is read as the root ConstraintLayout.
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(2131296367, 1);
        ids.put(2131296923, 2);
        ids.put(2131296933, 3);
        ids.put(2131296719, 4);
        ids.put(2131296431, 5);
        ids.put(2131296417, 6);
        ids.put(2131296569, 7);
        ids.put(2131296432, 8);
        ids.put(2131296468, 9);
        ids.put(2131296561, 10);
        ids.put(2131296419, 11);
        ids.put(2131296616, 12);
        ids.put(2131296931, 13);
        ids.put(2131296498, 14);
        ids.put(2131296418, 15);
        ids.put(2131296932, 16);
        ids.put(2131296797, 17);
        ids.put(2131296421, 18);
        ids.put(2131296349, 19);
        ids.put(2131296433, 20);
        ids.put(2131296470, 21);
        ids.put(2131296806, 22);
        ids.put(2131296943, 23);
        ids.put(2131296422, 24);
        ids.put(2131296988, 25);
        ids.put(2131296979, 26);
        ids.put(2131296425, 27);
        ids.put(2131296350, 28);
        ids.put(2131296434, 29);
        ids.put(2131296472, 30);
        ids.put(2131296807, 31);
        ids.put(2131296808, 32);
        ids.put(2131296809, 33);
        ids.put(2131296986, 34);
        ids.put(2131296987, 35);
        ids.put(2131296985, 36);
        ids.put(2131296717, 37);
        ids.put(2131296718, 38);
        ids.put(2131296716, 39);
        ids.put(2131296914, 40);
        ids.put(2131296436, 41);
        ids.put(2131296471, 42);
        ids.put(2131296326, 43);
        ids.put(2131296386, 44);
        ids.put(2131296385, 45);
        ids.put(2131296340, 46);
        ids.put(2131296339, 47);
        ids.put(2131296913, 48);
        ids.put(2131296813, 49);
        ids.put(2131296370, 50);
    }
    /**
     * Pending-rebind marker: the constructor sets it to 1 and executeBindings sets it to 0, so -1
     * is never observed once construction finishes.
     */
    public long mDirtyFlags = -1L;
    @Override
    public final void executeBindings() {
        synchronized(this) {
                // No view values are written; the pass only records that nothing is pending.
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction (flag 1), false after executeBindings (flag 0).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public SettingsBindingImpl(View root) {
        // collects the layout's views by id
        this(root, mapBindings(null, root, 51, null, sViewsWithIds));
    }
    /**
     * Each cast reads the slot the table assigned to an id. For example, the id stored with slot
     * 50 becomes panelTop, which getBannerAdLayout returns, and slot 47 becomes afterText. A wrong
     * view type in a slot throws ClassCastException.
     */
    private SettingsBindingImpl(View root, Object[] bindings) {
        super(root
            , (AppCompatEditText) bindings[47]
            , (CardView) bindings[1]
            , (LinearLayout) bindings[50]
            , (AppCompatEditText) bindings[45]
            , (SwitchCompat) bindings[6]
            , (AppCompatSeekBar) bindings[15]
            , (AppCompatSeekBar) bindings[11]
            , (AppCompatSeekBar) bindings[18]
            , (SwitchCompat) bindings[24]
            , (SwitchCompat) bindings[27]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (SwitchCompat) bindings[39]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[17]
            , (SwitchCompat) bindings[33]
            , (AppCompatButton) bindings[49]
            , (AppCompatButton) bindings[48]
            , (SwitchCompat) bindings[36]
            );
        // Clears the root layout's plain view tag before setRootTag links this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Set under the same lock hasPendingBindings reads, so a caller sees the pending state
            // once this block finishes.
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which will reset the flag set just above.
        requestRebind();
    }

}
