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
 * Views of the preferences layout. Eight fields are SwitchCompat, so their order is easy to mix
 * up.
 */
public abstract class PreferencesBindingBase extends ViewDataBinding {
    public final CardView cardHeader;
    public final LinearLayout listRow;
    public final TextView captionLabel;
    public final AppCompatSeekBar levelSeekBar;
    public final TextView valueLabel;
    public final AppCompatSeekBar rateSeekBar;
    public final SwitchCompat flagSwitch;
    public final SwitchCompat muteSwitch;
    public final ConstraintLayout contentLayout;
    public final SwitchCompat lockSwitch;
    public final LinearLayout footerRow;
    public final SwitchCompat darkSwitch;
    public final SwitchCompat compactSwitch;
    public final SwitchCompat wifiSwitch;
    public final SwitchCompat roamSwitch;
    public final SwitchCompat syncSwitch;
    /**
     * Arguments are assigned by position. Swapping two switch or seek bar parameters compiles but
     * binds each field to the wrong view.
     */
    public PreferencesBindingBase(View _root,
            CardView cardHeader, LinearLayout listRow, TextView captionLabel,
            AppCompatSeekBar levelSeekBar, TextView valueLabel, AppCompatSeekBar rateSeekBar,
            SwitchCompat flagSwitch, SwitchCompat muteSwitch, ConstraintLayout contentLayout,
            SwitchCompat lockSwitch, LinearLayout footerRow, SwitchCompat darkSwitch,
            SwitchCompat compactSwitch, SwitchCompat wifiSwitch, SwitchCompat roamSwitch,
            SwitchCompat syncSwitch) {
        // No binding component and zero observed fields, so nothing here listens for data changes.
        super(null, _root, 0);
        this.cardHeader = cardHeader;
        this.listRow = listRow;
        this.captionLabel = captionLabel;
        this.levelSeekBar = levelSeekBar;
        this.valueLabel = valueLabel;
        this.rateSeekBar = rateSeekBar;
        this.flagSwitch = flagSwitch;
        this.muteSwitch = muteSwitch;
        this.contentLayout = contentLayout;
        this.lockSwitch = lockSwitch;
        this.footerRow = footerRow;
        this.darkSwitch = darkSwitch;
        this.compactSwitch = compactSwitch;
        this.wifiSwitch = wifiSwitch;
        this.roamSwitch = roamSwitch;
        this.syncSwitch = syncSwitch;
    }

    // The names the screens use for these views; Kotlin reads each getter as a property.
    public final LinearLayout getBannerAdLayout() { return listRow; }
    public final LinearLayout getNativeAdLayout() { return footerRow; }
}
