package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.d_2;

/**
 * leftLayout and rightLayout share a type, so a swapped argument still compiles. defaultValue is a
 * compile-time constant, copied into each class that reads it.
 */
public abstract class EditorBinding extends d_2 {
  // region Variables
  public static final int defaultValue = 0;

  // ViewGroup
  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  // EditText
  public final AppCompatEditText editText;

  // endregion

  // region Constructor
  public EditorBinding(View root, LinearLayout leftLayout, LinearLayout rightLayout, AppCompatEditText editText) {
    super(null, root, 0);

    this.leftLayout = leftLayout;

    this.rightLayout = rightLayout;
    this.editText = editText;
  }
  // endregion
}
