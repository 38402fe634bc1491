/*
 * Hides the status bar each time window insets are applied to the view it is attached to, and sets
 * the bars to reappear briefly on a swipe.
 */
package app.billing

import android.view.View
import android.view.WindowInsets
import com.example.callerannouncer.ui.premium.PremiumActivity
import com.example.callerannouncer.ui.splash.SplashActivity
import android.view.WindowInsetsController

class HideStatusBarListener(
    private val activity: Any,
    private val kind: Int
                               ) : View.OnApplyWindowInsetsListener
{

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {

        // kind 0 casts the held object to PremiumActivity and any other kind casts it to
        // SplashActivity. A mismatched object throws ClassCastException.
        when (kind) {

            0 -> {
                val act = activity as PremiumActivity
                act.window.insetsController?.apply {
                    hide(WindowInsets.Type.statusBars())
                    systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }

            else -> {
                val act = activity as SplashActivity
                act.window.insetsController?.apply {
                    hide(WindowInsets.Type.statusBars())
                    systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
        }

        // The insets are returned unchanged, so they are not consumed.
        return insets
    }
}
