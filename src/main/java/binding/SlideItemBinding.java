/*
 * Holds the single image view of a slider page, passed in by the caller along with the root.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of slide_item, one page of the main screen's slider: the layout is a single image, so
 * the root is the bound view. DataBinderMapperImpl sets it up (tag, flags, rebind) after the
 * constructor.
 */
public final class SlideItemBinding extends ViewDataBinding {
  public final AppCompatImageView boundView;

  /**
   * The constructor never changes this, so hasPendingBindings stays true until executeBindings
   * clears it to 0.
   */
  public long dirtyFlags = -1L;

  public SlideItemBinding(View root, AppCompatImageView imageView) {
    super(null, root, 0);
    this.boundView = imageView;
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
