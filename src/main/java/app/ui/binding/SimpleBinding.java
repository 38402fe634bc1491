package app.ui.binding;

import android.view.View;

import androidx.databinding.d_2;

/**
 * Adds nothing; the constructor forwards its three arguments unchanged.
 */
public abstract class SimpleBinding extends d_2 {

    public SimpleBinding(Object component, View root, int count) {
        super(component, root, count);
    }
}
