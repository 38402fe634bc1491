// Stand-in for androidx.fragment:fragment (an AAR): FragmentManager, only as far as a pager of
// fragments needs it: it holds the fragments added into containers and moves each to the lower of
// the activity's state and the fragment's maximum state. Written from the app's callers.
package androidx.fragment.app

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class FragmentManager internal constructor(private val host: FragmentActivity) {
    private val fragments = ArrayList<Fragment>()

    init {
        host.lifecycle.addObserver(LifecycleEventObserver { _, _ -> fragments.toList().forEach(::moveToState) })
    }

    /** Adds [fragment] (once) with its view in [container], and caps its state at [maxState]. */
    internal fun add(fragment: Fragment, container: ViewGroup, maxState: Lifecycle.State) {
        // Nothing here removes a fragment or saves its state, unlike the library's transactions,
        // so an added fragment stays for the life of the manager.
        if (fragment.mHost == null) {
            fragment.mHost = host
            fragments.add(fragment)
        }
        fragment.setContainer(container)
        setMaxLifecycle(fragment, maxState)
    }

    internal fun setMaxLifecycle(fragment: Fragment, maxState: Lifecycle.State) {
        fragment.mMaxState = maxState
        moveToState(fragment)
    }

    private fun moveToState(fragment: Fragment) {
        val hostState = host.lifecycle.currentState
        fragment.moveToState(if (hostState < fragment.mMaxState) hostState else fragment.mMaxState)
    }
}
