/*
 * Abstract holder for the settings screen's views, filled once by the constructor and final
 * afterwards. Two getters hand out titleText and firstCard under the names the screens use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds seven views. The constructor takes them in a different order from the fields, and its five
 * CardView parameters still compile if two are swapped.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  // region Variables
  // ViewGroup
  public final ConstraintLayout rootLayout;

  // TextView
  public final TextView titleText;

  // CardView
  public final CardView firstCard;

  /**
   * The four option cards after firstCard, each set only in the constructor.
   */
  public final CardView shareCard;

  public final CardView rateUsCard;

  public final CardView feedbackCard;

  public final CardView premiumCard;
  // endregion

  // region Constructor
  public ActivitySettingBinding(View root, TextView titleText, CardView firstCard, ConstraintLayout rootLayout, CardView shareCard, CardView rateUsCard, CardView feedbackCard, CardView premiumCard) {
    // No binding component and no observed local fields, so no variable change triggers a rebind.
    super(null, root, 0);

    this.titleText = titleText;

    this.firstCard = firstCard;
    // rootLayout is the fourth constructor parameter but stored second. Callers must follow the
    // signature, not the field order.
    this.rootLayout = rootLayout;

    // The last four cards match their parameters in order, so only the first parameters need care
    // when calling.
    this.shareCard = shareCard;
    this.rateUsCard = rateUsCard;
    this.feedbackCard = feedbackCard;
    this.premiumCard = premiumCard;
  }
  // endregion

  // The names the screens use for these views; Kotlin reads each getter as a property.
  public final TextView getVersionText() { return titleText; }
  /**
   * Returns the same reference as the firstCard field; no lookup or copy.
   */
  public final CardView getFirstOption() { return firstCard; }
}
