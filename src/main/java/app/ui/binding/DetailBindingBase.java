package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the detail layout. The three divider fields are typed as plain View, so any view type
 * can fill them.
 */
public abstract class DetailBindingBase extends ViewDataBinding {
    public final FrameLayout firstOption;
    public final TextView month;
    public final LinearLayout bodyRow;
    public final TextView monthlyPrice;
    public final View dividerTop;
    public final TextView perMonth;
    public final TextView perSixMonths;
    public final TextView perYear;
    public final TextView sixMonth;
    public final LinearLayout statusRow;
    public final TextView sixMonthPrice;
    public final View dividerBottom;
    public final LinearLayout secondOption;
    public final AppCompatButton sixthOption;
    public final TextView year;
    public final TextView yearPrice;
    public final LinearLayout extraRow;
    public final View dividerEnd;
    public final TextView firstSelectedView;
    public final TextView secondSelectedView;
    public final TextView thirdSelectedView;
    /**
     * Assigned by position, so swapping any of the many TextView or LinearLayout parameters
     * compiles but binds fields to the wrong views.
     */
    public DetailBindingBase(View _root,
            TextView firstSelectedView, TextView secondSelectedView, TextView thirdSelectedView,
            FrameLayout contentFrame, TextView titleLabel, LinearLayout bodyRow,
            TextView subtitleLabel, View dividerTop, TextView labelOne, TextView labelTwo,
            TextView labelThree, TextView labelFour, LinearLayout statusRow, TextView valueLabel,
            View dividerBottom, LinearLayout footerRow, AppCompatButton actionButton,
            TextView noteLabel, TextView captionLabel, LinearLayout extraRow, View dividerEnd) {
        // No binding component and no observed fields.
        super(null, _root, 0);
        this.firstOption = contentFrame;
        this.month = titleLabel;
        this.bodyRow = bodyRow;
        this.monthlyPrice = subtitleLabel;
        this.dividerTop = dividerTop;
        this.perMonth = labelOne;
        this.perSixMonths = labelTwo;
        this.perYear = labelThree;
        this.sixMonth = labelFour;
        this.statusRow = statusRow;
        this.sixMonthPrice = valueLabel;
        this.dividerBottom = dividerBottom;
        this.secondOption = footerRow;
        this.sixthOption = actionButton;
        this.year = noteLabel;
        this.yearPrice = captionLabel;
        this.extraRow = extraRow;
        this.dividerEnd = dividerEnd;
        this.firstSelectedView = firstSelectedView;
        this.secondSelectedView = secondSelectedView;
        this.thirdSelectedView = thirdSelectedView;
    }
}
