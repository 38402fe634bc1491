// Stand-in for androidx.activity:activity (an AAR): OnBackPressedDispatcher. A back press goes to the
// last added callback that is enabled, else to the fallback (the activity's own back handling).
// Written from the app's callers.
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Callbacks can only be added with a LifecycleOwner here; androidx also has an addCallback that
 * takes just the callback.
 */
class OnBackPressedDispatcher(private val fallbackOnBackPressed: Runnable?) {
    private val callbacks = ArrayList<OnBackPressedCallback>()

    /** The callback takes part while [owner] is started, and is dropped when it is destroyed. */
    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> callbacks.add(onBackPressedCallback)
                    Lifecycle.Event.ON_STOP -> callbacks.remove(onBackPressedCallback)
                    Lifecycle.Event.ON_DESTROY -> {
                        callbacks.remove(onBackPressedCallback)
                        lifecycle.removeObserver(this)
                    }
                    else -> {}
                }
            }
        })
    }

    fun onBackPressed() {
        val callback = callbacks.lastOrNull { it.isEnabled }
        if (callback != null) callback.handleOnBackPressed() else fallbackOnBackPressed?.run()
    }
}
