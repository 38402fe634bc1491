/*
 * Same setup as Onboarding3Binding: no lookup, a cleared root tag, the root tagged with this
 * binding, and one pending rebind.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_onboarding4, a page of fixed texts: no view of it is looked up.
 */
public final class Onboarding4Binding extends ViewDataBinding {
  public long dirtyFlags = -1L;

  public Onboarding4Binding(View root) {
    super(null, root, 0);
    root.setTag(null);
    setRootTag(root);
    synchronized(this) {
      dirtyFlags = 1L;
    }
    // Until that pass runs executeBindings, hasPendingBindings returns true.
    requestRebind();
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
