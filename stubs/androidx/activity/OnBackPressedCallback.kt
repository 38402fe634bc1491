// Stand-in for androidx.activity:activity (an AAR): OnBackPressedCallback, a back-press handler that
// an OnBackPressedDispatcher calls while it is enabled. Written from the app's callers.
package androidx.activity

/**
 * isEnabled is fixed when constructed here; in androidx it is a var that can be switched later.
 */
abstract class OnBackPressedCallback(val isEnabled: Boolean) {
    abstract fun handleOnBackPressed()
}
