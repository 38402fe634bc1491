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
  public CardGroupBinding(View root, TextView versionText, CardView firstOption, ConstraintLayout rootLayout, CardView secondOption, CardView thirdOption, CardView fourthOption, CardView fifthOption) {
    super(null, root, 0);

    this.versionText = versionText;

    this.firstOption = firstOption;
    // rootLayout is the fourth constructor parameter but stored second. Callers must follow the
    // signature, not the field order.
    this.rootLayout = rootLayout;

    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
    this.fifthOption = fifthOption;
  }
  // endregion
}
