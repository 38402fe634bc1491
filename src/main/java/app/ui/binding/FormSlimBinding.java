/*
 * Holds typed references to the form's views, taken in a fixed positional order in the same layout
 * as FormBinding but with different seek bars and switches. The constructor stores each argument
 * in its field. It then looks up voiceLessonButton and accessibilityButton by id under root. Those
 * two fields come from findViewById rather than the argument list, so they are null when neither
 * root nor any of its descendants carries the id.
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

import com.example.callerannouncer.R;

public abstract class FormSlimBinding extends ViewDataBinding {
  // region Variables

  // EditText
  public final AppCompatEditText afterText;
  public final AppCompatEditText beforeText;

  // CardView
  public final CardView backCard;

  // Layout
  public final ConstraintLayout rootLayout;
  public final LinearLayout bannerAdLayout;
  /**
   * Both ad containers share a type, so only their argument position decides which field each one
   * fills.
   */
  public final LinearLayout nativeAdLayout;

  // SwitchCompat
  public final SwitchCompat muteSwitch;
  /**
   * Switches bind by position: muteSwitch is the eleventh view parameter and messageAnnounceSwitch the
   * sixteenth.
   */
  public final SwitchCompat ringtoneSwitch;
  /**
   * vibrationSwitch is the thirteenth view parameter here, but the sixteenth in FormBinding, so
   * code shared by both bindings cannot rely on matching positions.
   */
  public final SwitchCompat vibrationSwitch;
  public final SwitchCompat socialAnnouncerSwitch;
  public final SwitchCompat callerNameSwitch;
  public final SwitchCompat messageAnnounceSwitch;

  // TextView
  public final TextView delayValueText;
  public final TextView repeatValueText;

  // SeekBar
  public final AppCompatSeekBar socialDelaySeekBar;
  /**
   * socialDelaySeekBar and socialRepeatSeekBar take the ninth and tenth positions, the ones
   * FormBinding gives its sms seek bars.
   */
  public final AppCompatSeekBar socialRepeatSeekBar;

  // AppCompatButton
  public final AppCompatButton saveButton;
  public final AppCompatButton testButton;

  // Buttons outside the constructor's views, looked up by id
  public final AppCompatButton voiceLessonButton;
  /**
   * Unlike the other fields, these two can be null, because findViewById returns null when no view
   * under root has the id.
   */
  public final AppCompatButton accessibilityButton;

  // endregion

  // region Constructor
  public FormSlimBinding(View root, LinearLayout bannerAdLayout, LinearLayout nativeAdLayout, TextView delayValueText, TextView repeatValueText, AppCompatButton saveButton, AppCompatButton testButton, AppCompatEditText afterText, AppCompatEditText beforeText, AppCompatSeekBar socialDelaySeekBar, AppCompatSeekBar socialRepeatSeekBar, SwitchCompat muteSwitch, SwitchCompat ringtoneSwitch, SwitchCompat vibrationSwitch, SwitchCompat socialAnnouncerSwitch, SwitchCompat callerNameSwitch, SwitchCompat messageAnnounceSwitch, CardView backCard, ConstraintLayout rootLayout) {
    // Passes no component and a count of 0, so the base tracks no observable fields.
    super(null, root, 0);

    // EditText
    this.afterText = afterText;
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
    this.vibrationSwitch = vibrationSwitch;
    this.socialAnnouncerSwitch = socialAnnouncerSwitch;
    this.callerNameSwitch = callerNameSwitch;
    // Switch parameters 11 to 16 share one type, so a reordered call still compiles and fills the
    // wrong fields.
    this.messageAnnounceSwitch = messageAnnounceSwitch;

    // TextView
    this.delayValueText = delayValueText;
    this.repeatValueText = repeatValueText;

    // SeekBar
    this.socialDelaySeekBar = socialDelaySeekBar;
    this.socialRepeatSeekBar = socialRepeatSeekBar;

    // AppCompatButton
    this.saveButton = saveButton;
    // The two buttons passed in are stored before the lookups below, which depend only on root and
    // not on any argument field.
    this.testButton = testButton;
    // root must be non-null here, or this call throws NullPointerException.
    this.voiceLessonButton = root.findViewById(R.id.voiceLessonButton);
    // findViewById is generic, so its result is cast to AppCompatButton on assignment. A view of
    // another type with this id throws ClassCastException.
    this.accessibilityButton = root.findViewById(R.id.accessibilityButton);
  }
  // endregion
}
