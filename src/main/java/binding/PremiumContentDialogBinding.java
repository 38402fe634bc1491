/*
 * Typed handles to the unlock dialog's two buttons. inflate builds the layout unattached through
 * DataBindingUtil. The constructor has mapBindings place each mapped view in a three-entry array,
 * casts slots 1 and 2 into the fields and queues one rebind, after which dirtyFlags reads 0.
 */
package binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.callerannouncer.R;

/**
 * Binding of premium_content_dialog: the "watch an ad" and "go premium" buttons of the unlock
 * dialog.
 */
public final class PremiumContentDialogBinding extends ViewDataBinding {
  public static final SparseIntArray viewIdIndex;

  public final AppCompatButton btnWatchAd;
  public final AppCompatButton btnPremium;

  public long dirtyFlags = -1L;

  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.btnWatchAd, 1);
    viewIdIndex.put(R.id.btnPremium, 2);
  }

  public static PremiumContentDialogBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching: the caller puts the root into its dialog itself.
    return DataBindingUtil.inflate(inflater, R.layout.premium_content_dialog, null, false);
  }

  public PremiumContentDialogBinding(View root) {
    // 3 is one more than the highest index, 2; slot 0 is the root.
    this(root, mapBindings(null, root, 3, null, viewIdIndex));
  }

  private PremiumContentDialogBinding(View root, Object[] bindings) {
    super(null, root, 0);
    this.btnWatchAd = (AppCompatButton) bindings[1];
    this.btnPremium = (AppCompatButton) bindings[2];
    root.setTag(null);
    setRootTag(root);
    synchronized(this) {
      dirtyFlags = 1L;
    }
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
