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

  public final CardView secondCard;

  public final CardView thirdCard;

  public final CardView fourthCard;

  public final CardView fifthCard;
  // endregion

  // region Constructor
  public ActivitySettingBinding(View root, TextView titleText, CardView firstCard, ConstraintLayout rootLayout, CardView secondCard, CardView thirdCard, CardView fourthCard, CardView fifthCard) {
    super(null, root, 0);

    this.titleText = titleText;

    this.firstCard = firstCard;
    // rootLayout is the fourth constructor parameter but stored second. Callers must follow the
    // signature, not the field order.
    this.rootLayout = rootLayout;

    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.fifthCard = fifthCard;
  }
  // endregion

  // The names the screens use for these views; Kotlin reads each getter as a property.
  public final TextView getVersionText() { return titleText; }
  public final CardView getFirstOption() { return firstCard; }
  public final CardView getSecondOption() { return secondCard; }
  public final CardView getThirdOption() { return thirdCard; }
  public final CardView getFourthOption() { return fourthCard; }
  public final CardView getFifthOption() { return fifthCard; }
}
