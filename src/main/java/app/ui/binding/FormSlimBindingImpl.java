/*
 * Concrete binding for FormSlimBinding that takes its eighteen views from the caller and passes
 * them straight through in order. Its id table has 46 entries indexed 1 to 46 and is exposed
 * twice, as viewIdIndex and viewsWithIds. Pending work is one dirtyFlags word under the instance
 * lock. executeBindings zeroes it, hasPendingBindings tests it, and neither writes to any view.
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

/**
 * dirtyFlags has no initializer, so it starts at 0 and hasPendingBindings() returns false until a bit is set.
 */
public final class FormSlimBindingImpl extends FormSlimBinding {
  /**
   * Shared by every instance and filled once by the static initializer below.
   */
  public static final SparseIntArray viewIdIndex;

  /**
   * Bitmask of pending work: any non-zero value counts as pending.
   */
  public long dirtyFlags;

  public FormSlimBindingImpl(View root, LinearLayout bannerAdLayout, LinearLayout nativeAdLayout, TextView delayValueText, TextView repeatValueText, AppCompatButton saveButton, AppCompatButton testButton, AppCompatEditText afterText, AppCompatEditText beforeText, AppCompatSeekBar socialDelaySeekBar, AppCompatSeekBar socialRepeatSeekBar, SwitchCompat muteSwitch, SwitchCompat ringtoneSwitch, SwitchCompat vibrationSwitch, SwitchCompat socialAnnouncerSwitch, SwitchCompat callerNameSwitch, SwitchCompat messageAnnounceSwitch, CardView backCard, ConstraintLayout rootLayout) {
    // The order must match FormSlimBinding's parameter list; a shift of one position would move
    // every later view into the wrong field.
    super(root, bannerAdLayout, nativeAdLayout, delayValueText, repeatValueText, saveButton, testButton, afterText, beforeText, socialDelaySeekBar, socialRepeatSeekBar, muteSwitch, ringtoneSwitch, vibrationSwitch, socialAnnouncerSwitch, callerNameSwitch, messageAnnounceSwitch, backCard, rootLayout);
  }
  static {
    // This table differs from FormBindingImpl's only at indices 6, 12, 15, 21 and 24. The other 41
    // entries use the same ids at the same indices.
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(2131296367, 1);
    viewIdIndex.put(2131296923, 2);
    viewIdIndex.put(2131296933, 3);
    viewIdIndex.put(2131296719, 4);
    viewIdIndex.put(2131296431, 5);
    // Index 6 is the first of the five slots whose id differs from FormBindingImpl's table.
    viewIdIndex.put(2131297003, 6);
    viewIdIndex.put(2131296569, 7);
    viewIdIndex.put(2131296432, 8);
    viewIdIndex.put(2131296468, 9);
    viewIdIndex.put(2131296931, 10);
    viewIdIndex.put(2131296498, 11);
    viewIdIndex.put(2131297005, 12);
    viewIdIndex.put(2131296932, 13);
    viewIdIndex.put(2131296797, 14);
    viewIdIndex.put(2131297006, 15);
    viewIdIndex.put(2131296349, 16);
    viewIdIndex.put(2131296433, 17);
    viewIdIndex.put(2131296470, 18);
    viewIdIndex.put(2131296806, 19);
    viewIdIndex.put(2131296944, 20);
    viewIdIndex.put(2131297007, 21);
    viewIdIndex.put(2131296988, 22);
    viewIdIndex.put(2131296979, 23);
    viewIdIndex.put(2131297004, 24);
    viewIdIndex.put(2131296350, 25);
    viewIdIndex.put(2131296434, 26);
    viewIdIndex.put(2131296472, 27);
    viewIdIndex.put(2131296807, 28);
    viewIdIndex.put(2131296808, 29);
    viewIdIndex.put(2131296809, 30);
    viewIdIndex.put(2131296986, 31);
    viewIdIndex.put(2131296987, 32);
    viewIdIndex.put(2131296985, 33);
    viewIdIndex.put(2131296717, 34);
    viewIdIndex.put(2131296718, 35);
    viewIdIndex.put(2131296716, 36);
    viewIdIndex.put(2131296914, 37);
    viewIdIndex.put(2131296436, 38);
    viewIdIndex.put(2131296471, 39);
    viewIdIndex.put(2131296386, 40);
    viewIdIndex.put(2131296385, 41);
    viewIdIndex.put(2131296340, 42);
    viewIdIndex.put(2131296339, 43);
    viewIdIndex.put(2131296913, 44);
    viewIdIndex.put(2131296813, 45);
    // Indices run without gaps from 1 to 46, with each id put once. A repeated key would overwrite
    // its earlier index.
    viewIdIndex.put(2131296370, 46);
  }

  /** The same index map under the name DataBinderMapperImpl reads it by. */
  public static final SparseIntArray viewsWithIds = viewIdIndex;

  @Override
  public final void executeBindings() {
    // The lock pairs with the one in hasPendingBindings, so a reader sees the reset.
    synchronized(this) {
      // All bits are cleared together. With no view values to set, that is the whole rebind.
      dirtyFlags = 0;
    }
  }

  /**
   * Reads under the same lock that executeBindings() writes under.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // For example, 1 returns true, and the 0 left by executeBindings returns false.
      return dirtyFlags != 0;
    }
  }
}
