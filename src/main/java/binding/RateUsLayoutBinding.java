/*
 * Typed handles to the rating dialog's views. feedBack in common inflates it unattached and sets
 * the root as a dialog's content. The constructor fills a four-entry array through mapBindings,
 * casts slots 1 to 3 into the fields, tags the root with this binding and queues one rebind that
 * clears dirtyFlags.
 */
package binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.callerannouncer.R;

/**
 * Binding of rate_us_layout: the star rating bar and the submit and cancel buttons of the rating
 * dialog.
 */
public final class RateUsLayoutBinding extends ViewDataBinding {
  public static final SparseIntArray viewIdIndex;

  public final RatingBar ratingBar;
  public final AppCompatButton btnSubmit;
  public final AppCompatButton btnCancel;

  public long dirtyFlags = -1L;

  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.ratingBar, 1);
    viewIdIndex.put(R.id.btnSubmit, 2);
    viewIdIndex.put(R.id.btnCancel, 3);
  }

  public static RateUsLayoutBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.rate_us_layout, null, false);
  }

  public RateUsLayoutBinding(View root) {
    // 4 is one more than the highest index, 3; slot 0 is the root.
    this(root, mapBindings(null, root, 4, null, viewIdIndex));
  }

  private RateUsLayoutBinding(View root, Object[] bindings) {
    super(null, root, 0);
    // feedBack's submit listener gets this whole binding, so it can read the stars from this
    // field.
    this.ratingBar = (RatingBar) bindings[1];
    this.btnSubmit = (AppCompatButton) bindings[2];
    this.btnCancel = (AppCompatButton) bindings[3];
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
