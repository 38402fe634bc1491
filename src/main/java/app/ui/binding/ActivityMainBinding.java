/*
 * Declares typed references to the main screen's views. A subclass looks the views up and passes
 * them to the constructor, which stores each once; every field is final, so a binding's views
 * never change after construction and callers can keep the references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Views of the main screen (activity_main): the menu cards (call, SMS, WhatsApp, battery, flash,
 * settings) and the remove-ads button, the slider with its dots, the permission card, the bottom
 * bar (home, WhatsApp announcer, share, feedback) and the native ad area.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Menu cards for each feature, read by the screen for its click handling.
     */
    public final CardView batteryCard;
    public final CardView callCard;
    public final DotsIndicator dotsIndicator;
    public final CardView flashCard;
    public final LinearLayout nativeAdLayout;
    /**
     * A Lottie animation view acts as the remove-ads button; it takes clicks like any other view.
     */
    public final LottieAnimationView removeAdsButton;
    public final CardView settingsCard;
    public final CardView smsCard;
    /**
     * The slider's pager; dotsIndicator shows its position and sliderLayout is the card around it.
     */
    public final ViewPager2 viewPager;
    public final CardView sliderLayout;
    public final CardView whatsAppCard;
    public final AppCompatButton homeButton;
    public final CardView homeCard;
    public final AppCompatButton shareButton;
    public final AppCompatButton feedbackButton;
    /**
     * permissionCard, permissionHint and permissionsButton are the views of the permission prompt.
     */
    public final CardView permissionCard;
    public final TextView permissionHint;
    public final AppCompatButton permissionsButton;
    public final AppCompatButton whatsAppAnnouncerButton;

    /**
     * Callers must pass views in signature order, which differs from the field order. Many
     * neighbouring parameters share a type (CardView, AppCompatButton, TextView), so a swapped
     * pair still compiles and quietly binds the wrong view to a field.
     */
    public ActivityMainBinding(View _root,
            CardView batteryCard, CardView callCard,
            DotsIndicator dotsIndicator, TextView flashAdText, CardView flashCard,
            LinearLayout nativeAdLayout, LottieAnimationView removeAdsButton,
            CardView settingsCard, CardView smsCard, TextView socialAdText,
            ViewPager2 viewPager, CardView sliderLayout, CardView whatsAppCard,
            AppCompatButton homeButton, CardView homeCard, AppCompatButton shareButton,
            AppCompatButton feedbackButton, CardView permissionCard, TextView permissionHint,
            AppCompatButton permissionsButton, AppCompatButton whatsAppAnnouncerButton) {
        // Passes no DataBindingComponent and zero observable local fields, so no variable change
        // can ever schedule a rebind of this binding.
        super(null, _root, 0);
        this.batteryCard = batteryCard;
        this.callCard = callCard;
        this.dotsIndicator = dotsIndicator;
        this.flashCard = flashCard;
        this.nativeAdLayout = nativeAdLayout;
        this.removeAdsButton = removeAdsButton;
        this.settingsCard = settingsCard;
        this.smsCard = smsCard;
        this.viewPager = viewPager;
        this.sliderLayout = sliderLayout;
        this.whatsAppCard = whatsAppCard;
        this.homeButton = homeButton;
        this.homeCard = homeCard;
        this.shareButton = shareButton;
        this.feedbackButton = feedbackButton;
        this.permissionCard = permissionCard;
        this.permissionHint = permissionHint;
        this.permissionsButton = permissionsButton;
        this.whatsAppAnnouncerButton = whatsAppAnnouncerButton;
    }
}
