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

/**
 * Holds 18 views. Constructor order differs from field order, and it has six SwitchCompat
 * parameters plus pairs of EditText, SeekBar, button, LinearLayout and TextView. Swapping two of
 * the same type still compiles and binds the wrong view.
 */
public abstract class FormBinding extends ViewDataBinding {
  // region Variables

  // EditText
  public final AppCompatEditText nameInput;
  public final AppCompatEditText valueInput;

  // CardView
  public final CardView contentCard;

  // Layout
  public final ConstraintLayout rootLayout;
  public final LinearLayout headerLayout;
  public final LinearLayout footerLayout;

  // SwitchCompat
  public final SwitchCompat enableSwitch;
  /**
   * Switches bind by position: enableSwitch is the eleventh view parameter and autoSwitch the
   * sixteenth.
   */
  public final SwitchCompat wifiSwitch;
  public final SwitchCompat darkModeSwitch;
  public final SwitchCompat notifySwitch;
  public final SwitchCompat vibrateSwitch;
  public final SwitchCompat autoSwitch;

  // TextView
  public final TextView titleText;
  public final TextView summaryText;

  // SeekBar
  public final AppCompatSeekBar volumeSeekBar;
  public final AppCompatSeekBar brightnessSeekBar;

  // AppCompatButton
  public final AppCompatButton saveButton;
  public final AppCompatButton resetButton;

  // endregion

  // region Constructor
  public FormBinding(View root, LinearLayout headerLayout, LinearLayout footerLayout, TextView titleText, TextView summaryText, AppCompatButton saveButton, AppCompatButton resetButton, AppCompatEditText nameInput, AppCompatEditText valueInput, AppCompatSeekBar volumeSeekBar, AppCompatSeekBar brightnessSeekBar, SwitchCompat enableSwitch, SwitchCompat wifiSwitch, SwitchCompat darkModeSwitch, SwitchCompat notifySwitch, SwitchCompat vibrateSwitch, SwitchCompat autoSwitch, CardView contentCard, ConstraintLayout rootLayout) {
    // Subclasses pass all 18 views positionally through this constructor. A change here needs the
    // same change in each subclass's call.
    super(null, root, 0);

    // EditText
    this.nameInput = nameInput;
    this.valueInput = valueInput;

    // CardView
    this.contentCard = contentCard;

    // Layout
    this.rootLayout = rootLayout;
    // headerLayout and footerLayout are the first two view parameters, while rootLayout is the
    // last.
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;

    // SwitchCompat
    this.enableSwitch = enableSwitch;
    this.wifiSwitch = wifiSwitch;
    this.darkModeSwitch = darkModeSwitch;
    this.notifySwitch = notifySwitch;
    this.vibrateSwitch = vibrateSwitch;
    this.autoSwitch = autoSwitch;

    // TextView
    this.titleText = titleText;
    this.summaryText = summaryText;

    // SeekBar
    this.volumeSeekBar = volumeSeekBar;
    this.brightnessSeekBar = brightnessSeekBar;

    // AppCompatButton
    this.saveButton = saveButton;
    this.resetButton = resetButton;
  }
  // endregion

  // The names the screens use for these views; Kotlin reads each getter as a property.
  public final LinearLayout getBannerAdLayout() { return headerLayout; }
  public final LinearLayout getNativeAdLayout() { return footerLayout; }
}
