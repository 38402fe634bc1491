/*
 * Typed handles to five views of the second onboarding layout, stored once in final fields by a
 * constructor that Onboarding2BindingImpl calls with views from its own slot map; unlike
 * Onboarding1Binding it has two cards and no inflate or getDescription.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class Onboarding2Binding extends ViewDataBinding {
  // region Variables
  public static final int defaultValue = 0;

  // TextView
  public final TextView titleText;

  // CardView
  public final CardView firstCard;

  public final CardView secondCard;

  // ImageView
  public final ImageView iconImage;

  // View
  public final View divider;
  // endregion

  // region Constructor
  public Onboarding2Binding(View root, TextView titleText, CardView firstCard, CardView secondCard, ImageView iconImage, View divider) {
    super(null, root, 0);

    this.titleText = titleText;

    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.iconImage = iconImage;
    this.divider = divider;
  }
  // endregion
}
