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
public abstract class CardGroupBinding extends ViewDataBinding {
  // region Variables
  // ViewGroup
  public final ConstraintLayout rootLayout;

  // TextView
  public final TextView versionText;

  // CardView
  public final CardView firstOption;

  public final CardView secondOption;

  public final CardView thirdOption;

  public final CardView fourthOption;

  public final CardView fifthOption;
  // endregion

  // region Constructor
  public CardGroupBinding(View root, TextView titleText, CardView firstCard, ConstraintLayout rootLayout, CardView secondCard, CardView thirdCard, CardView fourthCard, CardView fifthCard) {
    super(null, root, 0);

    this.versionText = titleText;

    this.firstOption = firstCard;
    // rootLayout is the fourth constructor parameter but stored second. Callers must follow the
    // signature, not the field order.
    this.rootLayout = rootLayout;

    this.secondOption = secondCard;
    this.thirdOption = thirdCard;
    this.fourthOption = fourthCard;
    this.fifthOption = fifthCard;
  }
  // endregion
}
