/*
 * Splash binding: finds four views by id, checks their types by casting, keeps no references to
 * them, and schedules one binding pass that only clears its flag. Though it extends SimpleBinding,
 * it calls ViewDataBinding's static mapBindings directly.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * No view fields: the three indexed views and the root are only cast.
 */
public final class ActivitySplashBinding extends SimpleBinding {
    /**
     * Maps three view ids to slots 1 to 3; slot 0 is the root.
     */
    public static final SparseIntArray viewIdIndex;

    /**
     * Assigned only after the super constructor returns; the constructor body then sets it to 1L.
     */
    public long dirtyFlags = -1L;

    static {
        // actual view IDs
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(2131296645, 1);
        viewIdIndex.put(2131296642, 2);
        viewIdIndex.put(2131296646, 3);
    }

    public ActivitySplashBinding(View root) {
        // 4 is one more than the highest index in viewIdIndex (3).
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdIndex));
    }

    private ActivitySplashBinding(View root, Object[] bindings) {
        super(null, root, 0);
        // views without a field are only type-checked
        LinearLayout animationRow = (LinearLayout) bindings[2];
        LottieAnimationView firstAnimation = (LottieAnimationView) bindings[1];
        LottieAnimationView secondAnimation = (LottieAnimationView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Reached only after slot 0 has been cast to ConstraintLayout and had its tag cleared. A
        // null or differently typed slot 0 throws first.
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings, which resets the flag set just above to 0.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Same lock as executeBindings, so the 64-bit read is never torn.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
