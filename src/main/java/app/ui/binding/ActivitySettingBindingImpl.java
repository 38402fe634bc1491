/*
 * Concrete settings binding built from views the caller has already found, so it does no lookup of
 * its own. Its static table maps fifteen view ids to slots 1 to 15 and is published under two
 * names, and only the dirty flag tracks a pending pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * dirtyFlags has no initializer, so it starts at 0 and hasPendingBindings() returns false until a bit is set.
 */
public final class ActivitySettingBindingImpl extends ActivitySettingBinding {
  public static final SparseIntArray viewIdIndex;

  public long dirtyFlags;

  /**
   * Takes views that are already located; nothing here calls mapBindings or requestRebind.
   */
  public ActivitySettingBindingImpl(View root, TextView titleText, CardView firstCard, ConstraintLayout rootLayout, CardView shareCard, CardView rateUsCard, CardView feedbackCard, CardView premiumCard) {
    // Arguments follow ActivitySettingBinding's signature exactly, with rootLayout in fourth place.
    super(root, titleText, firstCard, rootLayout, shareCard, rateUsCard, feedbackCard, premiumCard);
  }
  static {
    // Runs before viewsWithIds gets its value, because that field is declared later in the source,
    // so it receives the filled map; declaring it above this block would leave it null.
    viewIdIndex = new SparseIntArray();
    // Each key appears once; a repeated put would overwrite the earlier index.
    viewIdIndex.put(2131296367, 1);
    viewIdIndex.put(2131296923, 2);
    viewIdIndex.put(2131296933, 3);
    viewIdIndex.put(2131296356, 4);
    viewIdIndex.put(2131296749, 5);
    viewIdIndex.put(2131296604, 6);
    viewIdIndex.put(2131296841, 7);
    viewIdIndex.put(2131296605, 8);
    viewIdIndex.put(2131296917, 9);
    viewIdIndex.put(2131296789, 10);
    viewIdIndex.put(2131296611, 11);
    viewIdIndex.put(2131296922, 12);
    viewIdIndex.put(2131296794, 13);
    viewIdIndex.put(2131296609, 14);
    viewIdIndex.put(2131296935, 15);
  }

  /** The same index map under the name DataBinderMapperImpl reads it by. */
  public static final SparseIntArray viewsWithIds = viewIdIndex;

  /**
   * Clears all dirty bits under this object's lock.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  /**
   * Reads under the same lock that executeBindings() writes under.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // A set bit in any position counts as a pending pass.
      return dirtyFlags != 0;
    }
  }
}
