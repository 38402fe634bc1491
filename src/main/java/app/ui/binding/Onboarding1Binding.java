/*
 * Typed handles to the views of R.layout.fragment_onboarding1. inflate asks DataBindingUtil for
 * that layout's binding. Onboarding1BindingImpl, the concrete subclass, looks the views up and
 * passes them to the constructor, which stores each one in a final field once. getDescription then
 * hands titleText out under the screens' name for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.callerannouncer.R;

/**
 * Seven views. The four CardView parameters sit in a row and bind by position, so reordering them
 * still compiles.
 */
public abstract class Onboarding1Binding extends ViewDataBinding {
  // region Variables
  public static final int defaultValue = 0;

  // TextView
  public final TextView titleText;

  // CardView
  public final CardView firstCard;

  public final CardView secondCard;

  public final CardView thirdCard;

  public final CardView fourthCard;

  // ImageView
  public final ImageView iconImage;

  // View
  public final View divider;
  // endregion

  public static Onboarding1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root comes back unattached and parent only supplies layout
    // parameters; with true the root is added to parent.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding1, parent, attachToParent);
  }

  // region Constructor
  public Onboarding1Binding(View root, TextView titleText, CardView firstCard, CardView secondCard, CardView thirdCard, CardView fourthCard, ImageView iconImage, View divider) {
    // No binding component and zero observed local fields, since the layout binds no variables.
    super(null, root, 0);

    this.titleText = titleText;

    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    // iconImage and divider are the last two constructor parameters.
    this.iconImage = iconImage;
    this.divider = divider;
  }
  // endregion

  // The names the screens use for these views; Kotlin reads each getter as a property.
  public final TextView getDescription() { return titleText; }
}
