// Stand-in for androidx.fragment:fragment (an AAR): Fragment, with the lifecycle (and view lifecycle)
// that its FragmentManager moves, its view created by onCreateView into its container, and the
// members the app calls. Written from the app's callers.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment implements LifecycleOwner {
    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    private Bundle mArguments;
    private ViewGroup mContainer;
    private View mView;
    private ViewLifecycleOwner mViewLifecycleOwner;
    FragmentActivity mHost;
    Lifecycle.State mMaxState = Lifecycle.State.RESUMED;

    public Fragment() {
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    public void setArguments(@Nullable Bundle args) {
        mArguments = args;
    }

    @Nullable
    public final Bundle getArguments() {
        return mArguments;
    }

    @NonNull
    public final Bundle requireArguments() {
        if (mArguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return mArguments;
    }

    @NonNull
    public final FragmentActivity requireActivity() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mHost;
    }

    @NonNull
    public final LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    @NonNull
    public LifecycleOwner getViewLifecycleOwner() {
        if (mViewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when "
                    + "getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        return mViewLifecycleOwner;
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    /** Puts the view, if there is one yet, into [container]. */
    void setContainer(ViewGroup container) {
        mContainer = container;
        if (mView != null && mView.getParent() != container) {
            if (mView.getParent() instanceof ViewGroup) ((ViewGroup) mView.getParent()).removeView(mView);
            container.addView(mView);
        }
    }

    /** Steps the fragment up or down, one state at a time, to [target]. */
    void moveToState(Lifecycle.State target) {
        Lifecycle.State state = mLifecycleRegistry.getCurrentState();
        // Of the lifecycle callbacks, only onResume is ever called here, while the library also
        // calls onCreate, onStart, onPause, onStop, onDestroyView and onDestroy.
        while (state != Lifecycle.State.DESTROYED && state.compareTo(target) != 0) {
            if (state.compareTo(target) < 0) {
                switch (state) {
                    case INITIALIZED:
                        create();
                        break;
                    case CREATED:
                        up(Lifecycle.Event.ON_START);
                        break;
                    default:
                        onResume();
                        up(Lifecycle.Event.ON_RESUME);
                        break;
                }
            } else {
                switch (state) {
                    case RESUMED:
                        down(Lifecycle.Event.ON_PAUSE);
                        break;
                    case STARTED:
                        down(Lifecycle.Event.ON_STOP);
                        break;
                    case CREATED:
                        destroy();
                        break;
                    default:
                        // Never created: nothing to tear down.
                        return;
                }
            }
            state = mLifecycleRegistry.getCurrentState();
        }
    }

    private void create() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // savedInstanceState is always null and the inflater is the host activity's own, whereas
        // the library restores saved state and inflates through onGetLayoutInflater.
        View view = onCreateView(getLayoutInflater(), mContainer, null);
        if (view != null) {
            mView = view;
            mViewLifecycleOwner = new ViewLifecycleOwner();
            if (mContainer != null) mContainer.addView(view);
            onViewCreated(view, null);
            mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
    }

    private void destroy() {
        if (mView != null) {
            mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            if (mView.getParent() instanceof ViewGroup) ((ViewGroup) mView.getParent()).removeView(mView);
            mView = null;
            mViewLifecycleOwner = null;
        }
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    private void up(Lifecycle.Event event) {
        mLifecycleRegistry.handleLifecycleEvent(event);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(event);
    }

    private void down(Lifecycle.Event event) {
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(event);
        mLifecycleRegistry.handleLifecycleEvent(event);
    }

    private static final class ViewLifecycleOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
