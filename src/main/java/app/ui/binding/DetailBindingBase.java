/*
 * Holds the views of one detail layout as public final fields, which a data binding subclass finds
 * and passes in. It also adds getters that return those same view objects under the names the
 * screens use. The constructor hands the root to ViewDataBinding and then stores each view;
 * nothing here reads or changes a view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so the methods ViewDataBinding leaves open, and the lookup of views that feeds this
 * constructor, belong to a concrete subclass.
 */
public abstract class DetailBindingBase extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final TextView titleLabel;
    public final LinearLayout bodyRow;
    public final TextView subtitleLabel;
    public final View dividerTop;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final LinearLayout statusRow;
    public final TextView valueLabel;
    public final View dividerBottom;
    public final LinearLayout footerRow;
    public final AppCompatButton actionButton;
    public final TextView noteLabel;
    public final TextView captionLabel;
    public final LinearLayout extraRow;
    public final View dividerEnd;
    public final TextView firstSelectedView;
    public final TextView secondSelectedView;
    public final TextView thirdSelectedView;
    /**
     * The three selected views come first in the parameter list but are assigned last. A caller
     * must follow this parameter order, not the field order, and views of the same type (most are
     * TextView) would be swapped with no compile error.
     */
    public DetailBindingBase(View _root,
            TextView firstSelectedView, TextView secondSelectedView, TextView thirdSelectedView,
            FrameLayout contentFrame, TextView titleLabel, LinearLayout bodyRow,
            TextView subtitleLabel, View dividerTop, TextView labelOne, TextView labelTwo,
            TextView labelThree, TextView labelFour, LinearLayout statusRow, TextView valueLabel,
            View dividerBottom, LinearLayout footerRow, AppCompatButton actionButton,
            TextView noteLabel, TextView captionLabel, LinearLayout extraRow, View dividerEnd) {
        // A null binding component and a local field count of zero mean this binding tracks no
        // observable fields for these views.
        super(null, _root, 0);
        this.contentFrame = contentFrame;
        this.titleLabel = titleLabel;
        this.bodyRow = bodyRow;
        this.subtitleLabel = subtitleLabel;
        this.dividerTop = dividerTop;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.statusRow = statusRow;
        this.valueLabel = valueLabel;
        this.dividerBottom = dividerBottom;
        this.footerRow = footerRow;
        this.actionButton = actionButton;
        this.noteLabel = noteLabel;
        this.captionLabel = captionLabel;
        this.extraRow = extraRow;
        this.dividerEnd = dividerEnd;
        this.firstSelectedView = firstSelectedView;
        this.secondSelectedView = secondSelectedView;
        this.thirdSelectedView = thirdSelectedView;
    }

    // The names the screens use for these views; Kotlin reads each getter as a property.
    public final FrameLayout getFirstOption() { return contentFrame; }
    /**
     * Each getter returns its field unchanged, so a getter and its field are one view. For
     * example, getMonth and titleLabel are the same TextView, and getPerYear is labelThree.
     */
    public final TextView getMonth() { return titleLabel; }
    public final TextView getMonthlyPrice() { return subtitleLabel; }
    public final TextView getPerMonth() { return labelOne; }
    public final TextView getPerSixMonths() { return labelTwo; }
    public final TextView getPerYear() { return labelThree; }
    public final TextView getSixMonth() { return labelFour; }
    public final TextView getSixMonthPrice() { return valueLabel; }
    /**
     * The option numbers do not follow field order: getSecondOption is footerRow, getThirdOption
     * is bodyRow and getSixthOption is the button. Trace the return value, not the name, before
     * changing a view.
     */
    public final LinearLayout getSecondOption() { return footerRow; }
    public final AppCompatButton getSixthOption() { return actionButton; }
    public final TextView getYear() { return noteLabel; }
    public final TextView getYearPrice() { return captionLabel; }
    public final LinearLayout getThirdOption() { return bodyRow; }
    public final LinearLayout getFourthOption() { return statusRow; }
    /**
     * The three dividers and the three selected views have no getter and are reached only through
     * their fields.
     */
    public final LinearLayout getFifthOption() { return extraRow; }
}
