/*
 * Builds the binding from an inflated view tree. mapBindings walks root once into a six-slot
 * array, placing views by the ids in viewIdIndex, and three of the slots fill EditorBinding's
 * fields. A new instance starts dirty and asks for a rebind. executeBindings sets no view values
 * and only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public final class EditorBindingImpl extends EditorBinding {
  public static final SparseIntArray viewIdIndex;

  public long dirtyFlags = -1L;

  public EditorBindingImpl(View root) {
    // Slot 0 is cast to the CardView below, and slots 1 to 5 are placed by the ids in viewIdIndex.
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIdIndex));
  }

  private EditorBindingImpl(View root, Object[] bindings) {
    // Slots 4, 5 and 3 become btnCancel, btnSubmit and feedbackText in that order. A view of
    // another type at any slot throws ClassCastException here.
    super(root
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        );
    // views without a field are only type-checked
    TextView secondLabel = (TextView) bindings[2];
    TextView firstLabel = (TextView) bindings[1];
    ((CardView) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
        // 1L replaces the -1L start value, so the binding reports pending work until the first
        // executeBindings.
        dirtyFlags = 1L;
    }
    requestRebind();
  }
  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131296976, 1);
    viewIdIndex.put(2131296975, 2);
    viewIdIndex.put(2131296547, 3);
    viewIdIndex.put(2131296406, 4);
    viewIdIndex.put(2131296409, 5);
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
      return dirtyFlags != 0;
    }
  }
}
