/*
 * Declares the views of a preferences layout as public final fields so a data binding subclass can
 * find them once and hand them in. These views are switches, two seek bars with their text labels,
 * two ad containers, a back card and the root constraint layout. The constructor forwards the root
 * to ViewDataBinding and stores each argument in the field of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract: the concrete binding supplies the view lookup and the binding-cycle methods
 * ViewDataBinding leaves open.
 */
public abstract class PreferencesBindingBase extends ViewDataBinding {
    public final CardView backCard;
    public final LinearLayout bannerAdLayout;
    public final TextView batteryLevelText;
    public final AppCompatSeekBar batteryLevelSeekBar;
    public final TextView blinkCountText;
    public final AppCompatSeekBar blinkCountSeekBar;
    public final SwitchCompat flashCallSwitch;
    public final SwitchCompat flashAnnouncerSwitch;
    public final ConstraintLayout contentLayout;
    public final SwitchCompat muteSwitch;
    public final LinearLayout nativeAdLayout;
    public final SwitchCompat flashNotificationSwitch;
    public final SwitchCompat ringtoneSwitch;
    public final SwitchCompat flashScreenOnSwitch;
    public final SwitchCompat flashSmsSwitch;
    public final SwitchCompat vibrationSwitch;
    /**
     * The subclass's super call must match this parameter order exactly. Ten of the parameters are
     * SwitchCompat, so reordering any two would store the wrong switch without a compile error.
     */
    public PreferencesBindingBase(View _root,
            CardView backCard, LinearLayout bannerAdLayout, TextView batteryLevelText,
            AppCompatSeekBar batteryLevelSeekBar, TextView blinkCountText, AppCompatSeekBar blinkCountSeekBar,
            SwitchCompat flashCallSwitch, SwitchCompat flashAnnouncerSwitch, ConstraintLayout contentLayout,
            SwitchCompat muteSwitch, LinearLayout nativeAdLayout, SwitchCompat flashNotificationSwitch,
            SwitchCompat ringtoneSwitch, SwitchCompat flashScreenOnSwitch, SwitchCompat flashSmsSwitch,
            SwitchCompat vibrationSwitch) {
        // No binding component and zero local fields, so nothing is observed for changes.
        super(null, _root, 0);
        this.backCard = backCard;
        this.bannerAdLayout = bannerAdLayout;
        this.batteryLevelText = batteryLevelText;
        this.batteryLevelSeekBar = batteryLevelSeekBar;
        this.blinkCountText = blinkCountText;
        this.blinkCountSeekBar = blinkCountSeekBar;
        this.flashCallSwitch = flashCallSwitch;
        this.flashAnnouncerSwitch = flashAnnouncerSwitch;
        this.contentLayout = contentLayout;
        this.muteSwitch = muteSwitch;
        this.nativeAdLayout = nativeAdLayout;
        this.flashNotificationSwitch = flashNotificationSwitch;
        this.ringtoneSwitch = ringtoneSwitch;
        this.flashScreenOnSwitch = flashScreenOnSwitch;
        this.flashSmsSwitch = flashSmsSwitch;
        this.vibrationSwitch = vibrationSwitch;
    }
}
