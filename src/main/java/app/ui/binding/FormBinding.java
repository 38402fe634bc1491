/*
 * Holds typed references to the form's views, which the constructor takes in one fixed positional
 * order and only stores. The field a view lands in depends solely on its argument position,
 * because several parameters share a type. FormBindingImpl passes its views straight through to
 * this constructor. The ViewDataBinding base gets no component and no observable fields to watch.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
  // region Variables

  // EditText
  public final AppCompatEditText afterText;
  public final AppCompatEditText beforeText;

  // CardView
  public final CardView backCard;

  // Layout
  public final ConstraintLayout rootLayout;
  /**
   * Both ad containers are plain LinearLayouts, so swapping them at a call site still compiles but
   * puts each view in the other field.
   */
  public final LinearLayout bannerAdLayout;
  public final LinearLayout nativeAdLayout;

  // SwitchCompat
  public final SwitchCompat muteSwitch;
  /**
   * Switches bind by position: muteSwitch is the eleventh view parameter and vibrationSwitch the
   * sixteenth.
   */
  public final SwitchCompat ringtoneSwitch;
  public final SwitchCompat smsAnnouncerSwitch;
  public final SwitchCompat smsContentSwitch;
  public final SwitchCompat smsTitleSwitch;
  public final SwitchCompat vibrationSwitch;

  // TextView
  public final TextView delayValueText;
  /**
   * delayValueText and repeatValueText come third and fourth, right after the two ad containers.
   */
  public final TextView repeatValueText;

  // SeekBar
  public final AppCompatSeekBar smsDelaySeekBar;
  /**
   * The seek bars are the ninth and tenth view parameters, just ahead of the switches.
   */
  public final AppCompatSeekBar smsRepeatSeekBar;

  // AppCompatButton
  public final AppCompatButton saveButton;
  /**
   * saveButton is the fifth view parameter and testButton the sixth, ahead of the two text fields.
   */
  public final AppCompatButton testButton;

  // endregion

  // region Constructor
  public FormBinding(View root, LinearLayout bannerAdLayout, LinearLayout nativeAdLayout, TextView delayValueText, TextView repeatValueText, AppCompatButton saveButton, AppCompatButton testButton, AppCompatEditText afterText, AppCompatEditText beforeText, AppCompatSeekBar smsDelaySeekBar, AppCompatSeekBar smsRepeatSeekBar, SwitchCompat muteSwitch, SwitchCompat ringtoneSwitch, SwitchCompat smsAnnouncerSwitch, SwitchCompat smsContentSwitch, SwitchCompat smsTitleSwitch, SwitchCompat vibrationSwitch, CardView backCard, ConstraintLayout rootLayout) {
    // A null component and a count of 0 tell the base that no observable fields are tracked.
    super(null, root, 0);

    // EditText
    this.afterText = afterText;
    // afterText is the seventh view parameter and beforeText the eighth. Both are
    // AppCompatEditText, so the compiler cannot catch a swap.
    this.beforeText = beforeText;

    // CardView
    this.backCard = backCard;

    // Layout
    this.rootLayout = rootLayout;
    // bannerAdLayout and nativeAdLayout are the first two view parameters, while rootLayout is the
    // last.
    this.bannerAdLayout = bannerAdLayout;
    this.nativeAdLayout = nativeAdLayout;

    // SwitchCompat
    this.muteSwitch = muteSwitch;
    this.ringtoneSwitch = ringtoneSwitch;
    this.smsAnnouncerSwitch = smsAnnouncerSwitch;
    this.smsContentSwitch = smsContentSwitch;
    this.smsTitleSwitch = smsTitleSwitch;
    // The six switch parameters share one type, so reordering them at a call site compiles and
    // binds the wrong switch to each field.
    this.vibrationSwitch = vibrationSwitch;

    // TextView
    this.delayValueText = delayValueText;
    this.repeatValueText = repeatValueText;

    // SeekBar
    this.smsDelaySeekBar = smsDelaySeekBar;
    this.smsRepeatSeekBar = smsRepeatSeekBar;

    // AppCompatButton
    this.saveButton = saveButton;
    // Every field is final and set once here, so a binding's views cannot be replaced later. No
    // argument is checked for null.
    this.testButton = testButton;
  }
  // endregion
}
