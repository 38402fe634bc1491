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

import com.example.callerannouncer.R;

/**
 * Same fields and constructor order as FormBinding. It has six SwitchCompat parameters plus pairs
 * of EditText, SeekBar, button, LinearLayout and TextView, so two same-typed views can be swapped
 * without a compile error.
 */
public abstract class FormSlimBinding extends ViewDataBinding {
  // region Variables

  // EditText
  public final AppCompatEditText nameInput;
  public final AppCompatEditText valueInput;

  // CardView
  public final CardView contentCard;

  // Layout
  public final ConstraintLayout rootLayout;
  public final LinearLayout bannerAdLayout;
  public final LinearLayout nativeAdLayout;

  // SwitchCompat
  public final SwitchCompat muteSwitch;
  /**
   * Switches bind by position: enableSwitch is the eleventh view parameter and autoSwitch the
   * sixteenth.
   */
  public final SwitchCompat ringtoneSwitch;
  public final SwitchCompat vibrationSwitch;
  public final SwitchCompat socialAnnouncerSwitch;
  public final SwitchCompat callerNameSwitch;
  public final SwitchCompat messageAnnounceSwitch;

  // TextView
  public final TextView titleText;
  public final TextView summaryText;

  // SeekBar
  public final AppCompatSeekBar delaySeekBar;
  public final AppCompatSeekBar repeatSeekBar;

  // AppCompatButton
  public final AppCompatButton saveButton;
  public final AppCompatButton testCallButton;

  // Buttons outside the constructor's views, looked up by id
  public final AppCompatButton voiceLessonButton;
  public final AppCompatButton accessibilityButton;

  // endregion

  // region Constructor
  public FormSlimBinding(View root, LinearLayout headerLayout, LinearLayout footerLayout, TextView titleText, TextView summaryText, AppCompatButton saveButton, AppCompatButton resetButton, AppCompatEditText nameInput, AppCompatEditText valueInput, AppCompatSeekBar volumeSeekBar, AppCompatSeekBar brightnessSeekBar, SwitchCompat enableSwitch, SwitchCompat wifiSwitch, SwitchCompat darkModeSwitch, SwitchCompat notifySwitch, SwitchCompat vibrateSwitch, SwitchCompat autoSwitch, CardView contentCard, ConstraintLayout rootLayout) {
    // Subclasses pass all 18 views positionally. A signature change here needs the same change in
    // every subclass's super call.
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
    this.bannerAdLayout = headerLayout;
    this.nativeAdLayout = footerLayout;

    // SwitchCompat
    this.muteSwitch = enableSwitch;
    this.ringtoneSwitch = wifiSwitch;
    this.vibrationSwitch = darkModeSwitch;
    this.socialAnnouncerSwitch = notifySwitch;
    this.callerNameSwitch = vibrateSwitch;
    this.messageAnnounceSwitch = autoSwitch;

    // TextView
    this.titleText = titleText;
    this.summaryText = summaryText;

    // SeekBar
    this.delaySeekBar = volumeSeekBar;
    this.repeatSeekBar = brightnessSeekBar;

    // AppCompatButton
    this.saveButton = saveButton;
    this.testCallButton = resetButton;
    this.voiceLessonButton = root.findViewById(R.id.voiceLessonButton);
    this.accessibilityButton = root.findViewById(R.id.accessibilityButton);
  }
  // endregion
}
