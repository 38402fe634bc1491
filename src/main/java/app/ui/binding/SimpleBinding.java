/*
 * Abstract base that forwards component, root and observable-field count unchanged to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {

    public SimpleBinding(Object component, View root, int count) {
        super(component, root, count);
    }
}
