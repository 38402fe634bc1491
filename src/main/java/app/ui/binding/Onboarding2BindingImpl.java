/*
 * Concrete binding for the second onboarding layout, built like Onboarding1BindingImpl but with a
 * ten-entry array. mapBindings fills each slot from the view whose id viewIdIndex maps to it. The
 * private constructor casts the slots and passes five of them up. dirtyFlags goes from 1 after
 * construction to 0 once the requested rebind runs executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Ten slots: root LinearLayout at 0, five views passed up and four only cast.
 */
public final class Onboarding2BindingImpl extends Onboarding2Binding {
  /**
   * Nine ids mapped to slots 1 to 9; slot 0 is the root, cast to LinearLayout, and has no entry
   * here.
   */
  public static final SparseIntArray viewIdIndex;

  public long dirtyFlags = -1L;

  public Onboarding2BindingImpl(View root) {
    // 10 is one more than the highest index (9). Every slot from 0 to 9 is cast below.
    this(root, ViewDataBinding.mapBindings(null, root, 10, null, viewIdIndex));
  }

  private Onboarding2BindingImpl(View root, Object[] bindings) {
    // titleText takes slot 9, while in Onboarding1BindingImpl the same key sits at slot 11. Indexes
    // are only valid within this class.
    super(root
        , (android.widget.TextView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[6]
        );
    // views without a field are only type-checked
    ConstraintLayout contentLayout = (ConstraintLayout) bindings[5];
    ConstraintLayout headerLayout = (ConstraintLayout) bindings[1];
    LinearLayout footerRow = (LinearLayout) bindings[7];
    TextView footerText = (TextView) bindings[8];
    ((LinearLayout) bindings[0]).setTag(null);
    // Reached only after slot 0 has been cast to LinearLayout and had its tag cleared.
    setRootTag(root);
    // Written under the same lock that executeBindings and hasPendingBindings take.
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }
  static {
    viewIdIndex = new SparseIntArray();
    // Each index is one or two lower than in Onboarding1BindingImpl's map for the same key. Edit the
    // two maps separately.
    viewIdIndex.put(2131296457, 1);
    viewIdIndex.put(2131296651, 2);
    viewIdIndex.put(2131296600, 3);
    viewIdIndex.put(2131296601, 4);
    viewIdIndex.put(2131296456, 5);
    viewIdIndex.put(2131296891, 6);
    viewIdIndex.put(2131296643, 7);
    viewIdIndex.put(2131296974, 8);
    viewIdIndex.put(2131296501, 9);
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound, so a pass only marks the binding clean.
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
}
