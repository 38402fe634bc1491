/*
 * Declares the views of a settings layout as public final fields that a data binding subclass sets
 * once. These are two edit texts, three seek bars with their value labels, several switches, save
 * and test buttons, an ad container and the root layout. The constructor forwards the root to
 * ViewDataBinding and copies each argument into the field of the same name. The single getter
 * returns panelTop under a banner-ad name; nativeAdLayout is a separate field.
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

/**
 * Abstract: the concrete binding finds the views and supplies the methods ViewDataBinding leaves
 * open.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
    public final AppCompatEditText afterText;
    public final CardView backCard;
    public final LinearLayout panelTop;
    public final AppCompatEditText beforeText;
    public final SwitchCompat enabledSwitch;
    public final AppCompatSeekBar callDelaySeekBar;
    public final AppCompatSeekBar callInitialDelaySeekBar;
    public final AppCompatSeekBar callRepeatSeekBar;
    public final SwitchCompat callSavedContactSwitch;
    public final SwitchCompat callUnknownNumberSwitch;
    public final TextView delayValueText;
    public final TextView initialDelayValueText;
    public final ConstraintLayout rootLayout;
    public final SwitchCompat muteSwitch;
    public final LinearLayout nativeAdLayout;
    public final TextView repeatValueText;
    public final SwitchCompat ringtoneSwitch;
    public final AppCompatButton saveButton;
    public final AppCompatButton testButton;
    public final SwitchCompat vibrationSwitch;
    /**
     * The subclass's super call must list arguments in exactly this sequence. Same-typed
     * neighbours such as the three seek bars, the two edit texts or the eight switches would be
     * swapped with no compile error.
     */
    public SettingsBindingBase(View _root,
            AppCompatEditText afterText, CardView backCard, LinearLayout panelTop,
            AppCompatEditText beforeText, SwitchCompat enabledSwitch,
            AppCompatSeekBar callDelaySeekBar, AppCompatSeekBar callInitialDelaySeekBar,
            AppCompatSeekBar callRepeatSeekBar, SwitchCompat callSavedContactSwitch, SwitchCompat callUnknownNumberSwitch,
            TextView delayValueText, TextView initialDelayValueText, ConstraintLayout rootLayout,
            SwitchCompat muteSwitch, LinearLayout nativeAdLayout, TextView repeatValueText,
            SwitchCompat ringtoneSwitch, AppCompatButton saveButton, AppCompatButton testButton,
            SwitchCompat vibrationSwitch) {
        // A null component and zero local fields mean no observable data is tracked.
        super(null, _root, 0);
        this.afterText = afterText;
        this.backCard = backCard;
        this.panelTop = panelTop;
        this.beforeText = beforeText;
        this.enabledSwitch = enabledSwitch;
        this.callDelaySeekBar = callDelaySeekBar;
        this.callInitialDelaySeekBar = callInitialDelaySeekBar;
        this.callRepeatSeekBar = callRepeatSeekBar;
        this.callSavedContactSwitch = callSavedContactSwitch;
        this.callUnknownNumberSwitch = callUnknownNumberSwitch;
        this.delayValueText = delayValueText;
        this.initialDelayValueText = initialDelayValueText;
        this.rootLayout = rootLayout;
        this.muteSwitch = muteSwitch;
        this.nativeAdLayout = nativeAdLayout;
        this.repeatValueText = repeatValueText;
        this.ringtoneSwitch = ringtoneSwitch;
        this.saveButton = saveButton;
        this.testButton = testButton;
        this.vibrationSwitch = vibrationSwitch;
    }

    // The names the screens use for these views; Kotlin reads each getter as a property.
    public final LinearLayout getBannerAdLayout() { return panelTop; }
}
