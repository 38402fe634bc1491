/*
 * Concrete binding for fragment_onboarding1. The public constructor has mapBindings walk the view
 * tree and put each view whose id is in viewIdIndex into that slot of a twelve-entry array. The
 * private constructor casts the slots and hands seven of them to Onboarding1Binding. dirtyFlags
 * records pending work under the instance lock: the constructor sets it to 1 and requests a
 * rebind, and executeBindings, with no variables to apply, only clears it to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Twelve slots: root LinearLayout at 0, seven views passed up and four only cast.
 */
public final class Onboarding1BindingImpl extends Onboarding1Binding {
  /**
   * Maps a view id to its slot in the bindings array; no entry uses slot 0, which the constructor
   * reads as the root.
   */
  public static final SparseIntArray viewIdIndex;

  public long dirtyFlags = -1L;

  public Onboarding1BindingImpl(View root) {
    // 12 is one more than the highest index (11). Every slot from 0 to 11 is cast below.
    this(root, ViewDataBinding.mapBindings(null, root, 12, null, viewIdIndex));
  }

  private Onboarding1BindingImpl(View root, Object[] bindings) {
    // titleText takes the last slot (11) and the cards take 1, 4, 5 and 6, so index order and
    // parameter order differ.
    super(root
        , (android.widget.TextView) bindings[11]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[8]
        );
    // views without a field are only type-checked
    ConstraintLayout contentLayout = (ConstraintLayout) bindings[7];
    ConstraintLayout headerLayout = (ConstraintLayout) bindings[2];
    LinearLayout footerRow = (LinearLayout) bindings[9];
    TextView footerText = (TextView) bindings[10];
    ((LinearLayout) bindings[0]).setTag(null);
    // setRootTag(root) runs only after slot 0 has been cast to LinearLayout and had its tag cleared.
    setRootTag(root);
    synchronized(this) {
        dirtyFlags = 1L;
    }
    // Schedules a binding pass; until executeBindings runs, hasPendingBindings answers true.
    requestRebind();
  }
  static {
    viewIdIndex = new SparseIntArray();
    // Shares keys with Onboarding2BindingImpl except those at indexes 1 and 6. Every shared key has a
    // different index there, so the two maps are not interchangeable.
    viewIdIndex.put(2131296599, 1);
    viewIdIndex.put(2131296457, 2);
    viewIdIndex.put(2131296651, 3);
    viewIdIndex.put(2131296600, 4);
    viewIdIndex.put(2131296601, 5);
    viewIdIndex.put(2131296602, 6);
    viewIdIndex.put(2131296456, 7);
    viewIdIndex.put(2131296891, 8);
    viewIdIndex.put(2131296643, 9);
    viewIdIndex.put(2131296974, 10);
    viewIdIndex.put(2131296501, 11);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Example: right after construction the flag is 1, so this returns true; after one
      // executeBindings it is 0 and this returns false.
      return dirtyFlags != 0;
    }
  }
}
