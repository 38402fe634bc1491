package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.callerannouncer.R;

/**
 * btnCancel and btnSubmit share a type, so a swapped argument still compiles. defaultValue is a
 * compile-time constant, copied into each class that reads it.
 */
public abstract class EditorBinding extends ViewDataBinding {
  // region Variables
  public static final int defaultValue = 0;

  // ViewGroup
  public final LinearLayout btnCancel;

  public final LinearLayout btnSubmit;

  // EditText
  public final AppCompatEditText feedbackText;

  // endregion

  public static EditorBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.feedback_dialog_layout, null, false);
  }

  // region Constructor
  public EditorBinding(View root, LinearLayout btnCancel, LinearLayout btnSubmit, AppCompatEditText feedbackText) {
    super(null, root, 0);

    this.btnCancel = btnCancel;

    this.btnSubmit = btnSubmit;
    this.feedbackText = feedbackText;
  }
  // endregion
}
