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
 * Holds the settings layout's views as final fields, so they cannot change after the constructor
 * returns. Many share a type: seven SwitchCompat, three AppCompatSeekBar and two
 * AppCompatEditText.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
    public final AppCompatEditText nameInput;
    public final CardView cardContainer;
    public final LinearLayout panelTop;
    public final AppCompatEditText emailInput;
    public final SwitchCompat enabledSwitch;
    public final AppCompatSeekBar volumeSeekBar;
    public final AppCompatSeekBar brightnessSeekBar;
    public final AppCompatSeekBar speedSeekBar;
    public final SwitchCompat vibrateSwitch;
    public final SwitchCompat soundSwitch;
    public final TextView titleLabel;
    public final TextView subtitleLabel;
    public final ConstraintLayout rootLayout;
    public final SwitchCompat autoPlaySwitch;
    public final LinearLayout extraRow;
    public final TextView hintLabel;
    public final SwitchCompat loopSwitch;
    public final AppCompatButton saveButton;
    public final AppCompatButton cancelButton;
    public final SwitchCompat notifySwitch;
    /**
     * Arguments are assigned by position, not by name. Swapping two parameters of the same type,
     * such as two switches, still compiles but binds each field to the other view.
     */
    public SettingsBindingBase(View _root,
            AppCompatEditText nameInput, CardView cardContainer, LinearLayout panelTop,
            AppCompatEditText emailInput, SwitchCompat enabledSwitch,
            AppCompatSeekBar volumeSeekBar, AppCompatSeekBar brightnessSeekBar,
            AppCompatSeekBar speedSeekBar, SwitchCompat vibrateSwitch, SwitchCompat soundSwitch,
            TextView titleLabel, TextView subtitleLabel, ConstraintLayout rootLayout,
            SwitchCompat autoPlaySwitch, LinearLayout extraRow, TextView hintLabel,
            SwitchCompat loopSwitch, AppCompatButton saveButton, AppCompatButton cancelButton,
            SwitchCompat notifySwitch) {
        // No binding component and zero observed local fields, so this binding registers no
        // data-change listeners itself.
        super(null, _root, 0);
        this.nameInput = nameInput;
        this.cardContainer = cardContainer;
        this.panelTop = panelTop;
        this.emailInput = emailInput;
        this.enabledSwitch = enabledSwitch;
        this.volumeSeekBar = volumeSeekBar;
        this.brightnessSeekBar = brightnessSeekBar;
        this.speedSeekBar = speedSeekBar;
        this.vibrateSwitch = vibrateSwitch;
        this.soundSwitch = soundSwitch;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.rootLayout = rootLayout;
        this.autoPlaySwitch = autoPlaySwitch;
        this.extraRow = extraRow;
        this.hintLabel = hintLabel;
        this.loopSwitch = loopSwitch;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.notifySwitch = notifySwitch;
    }

    // The names the screens use for these views; Kotlin reads each getter as a property.
    public final LinearLayout getBannerAdLayout() { return panelTop; }
    public final LinearLayout getNativeAdLayout() { return extraRow; }
}
