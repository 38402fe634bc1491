/*
 * Abstract holder of the onboarding screen's typed views; a subclass supplies the views, and the
 * constructor stores each once, final afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Views of the onboarding screen (activity_on_boarding): the page pager with its dots, the Next
 * (btnNext), Get started (btnGetStarted) and Back buttons, the two groups that swap Next for Get
 * started on the last page, and the native ad area.
 */
public abstract class ActivityOnBoardingBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group sets the visibility of all its referenced views together, so each
     * group shows or hides its set of buttons in one step.
     */
    public final Group backNextGroup;
    public final MaterialCardView btnBack;
    public final MaterialCardView btnGetStarted;
    public final MaterialCardView btnNext;
    public final DotsIndicator dotsIndicator;
    public final Group getStartedGroup;
    public final FrameLayout nativeAdLayout;
    public final ViewPager2 viewPager;

    /**
     * Three MaterialCardView parameters sit side by side (btnBack, btnGetStarted, btnNext), so
     * passing them in the wrong order still compiles and binds each button to the wrong field.
     */
    public ActivityOnBoardingBinding(View _root,
            Group backNextGroup, MaterialCardView btnBack, MaterialCardView btnGetStarted,
            MaterialCardView btnNext, DotsIndicator dotsIndicator, Group getStartedGroup,
            FrameLayout nativeAdLayout, ViewPager2 viewPager) {
        // No binding component and no observed local fields, so nothing schedules a rebind on its
        // own.
        super(null, _root, 0);
        this.backNextGroup = backNextGroup;
        this.btnBack = btnBack;
        this.btnGetStarted = btnGetStarted;
        this.btnNext = btnNext;
        this.dotsIndicator = dotsIndicator;
        this.getStartedGroup = getStartedGroup;
        this.nativeAdLayout = nativeAdLayout;
        this.viewPager = viewPager;
    }
}
