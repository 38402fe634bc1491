package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.callerannouncer.R;

/**
 * leftLayout and rightLayout share a type, so a swapped argument still compiles. defaultValue is a
 * compile-time constant, copied into each class that reads it.
 */
public abstract class EditorBinding extends ViewDataBinding {
  // region Variables
  public static final int defaultValue = 0;

  // ViewGroup
  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  // EditText
  public final AppCompatEditText editText;

  // endregion

  public static EditorBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.feedback_dialog_layout, null, false);
  }

  // region Constructor
  public EditorBinding(View root, LinearLayout leftLayout, LinearLayout rightLayout, AppCompatEditText editText) {
    super(null, root, 0);

    this.leftLayout = leftLayout;

    this.rightLayout = rightLayout;
    this.editText = editText;
  }
  // endregion

  // The names the screens use for these views; Kotlin reads each getter as a property.
  public final LinearLayout getBtnCancel() { return leftLayout; }
  public final LinearLayout getBtnSubmit() { return rightLayout; }
}
