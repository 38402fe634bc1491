/*
 * Typed handles to the battery announcer screen's views. The public constructor has mapBindings
 * fill an eleven-entry array from the root, putting each view whose id viewIdIndex lists at that
 * slot. The private constructor casts slots 1 to 10 into the final fields and takes slot 0 as the
 * root ConstraintLayout. dirtyFlags then goes from 1 to 0 once the requested rebind runs
 * executeBindings.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.callerannouncer.R;

/**
 * Binding of activity_battery_announcer: the master switch, the four event switches, the delay and
 * repeat seek bars with their value labels, and the close card.
 */
public final class ActivityBatteryAnnouncerBinding extends ViewDataBinding {
  /**
   * Resource id to slot; the slot decides which field gets the view, so a changed index must match
   * its cast below.
   */
  public static final SparseIntArray viewIdIndex;

  public final CardView closeButton;
  public final SwitchCompat announcerSwitch;
  public final SwitchCompat lowSwitch;
  public final SwitchCompat fullSwitch;
  public final SwitchCompat chargerSwitch;
  public final SwitchCompat disconnectedSwitch;
  public final AppCompatSeekBar delayProgress;
  public final AppCompatSeekBar repeatProgress;
  public final TextView delayValueText;
  public final TextView repeatValueText;

  /**
   * Every bit is set until the constructor puts 1 in it; within this class it is read and written
   * only under the instance lock.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.backCard, 1);
    viewIdIndex.put(R.id.batteryAnnouncerSwitch, 2);
    viewIdIndex.put(R.id.batteryLowSwitch, 3);
    viewIdIndex.put(R.id.batteryFullSwitch, 4);
    viewIdIndex.put(R.id.chargerConnectedSwitch, 5);
    viewIdIndex.put(R.id.chargerDisconnectedSwitch, 6);
    viewIdIndex.put(R.id.batteryDelaySeekBar, 7);
    viewIdIndex.put(R.id.batteryRepeatSeekBar, 8);
    viewIdIndex.put(R.id.delayValueText, 9);
    viewIdIndex.put(R.id.repeatValueText, 10);
  }

  public ActivityBatteryAnnouncerBinding(View root) {
    // 11 is one more than the highest index (10).
    this(root, mapBindings(null, root, 11, null, viewIdIndex));
  }

  private ActivityBatteryAnnouncerBinding(View root, Object[] bindings) {
    // No binding component and no observed local fields, since the layout binds no variables.
    super(null, root, 0);
    // A view of another class at a mapped id makes its cast throw ClassCastException.
    this.closeButton = (CardView) bindings[1];
    this.announcerSwitch = (SwitchCompat) bindings[2];
    this.lowSwitch = (SwitchCompat) bindings[3];
    this.fullSwitch = (SwitchCompat) bindings[4];
    this.chargerSwitch = (SwitchCompat) bindings[5];
    this.disconnectedSwitch = (SwitchCompat) bindings[6];
    this.delayProgress = (AppCompatSeekBar) bindings[7];
    this.repeatProgress = (AppCompatSeekBar) bindings[8];
    this.delayValueText = (TextView) bindings[9];
    this.repeatValueText = (TextView) bindings[10];
    ((ConstraintLayout) bindings[0]).setTag(null);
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
