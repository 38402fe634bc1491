/*
 * Performs a one-time field injection for the two screens that carry an injected flag, using the
 * component that their generatedComponent() returns.
 */
package inject

import android.app.Activity
import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.example.callerannouncer.ui.onBoarding.OnBoardingActivity
import com.example.callerannouncer.ui.splash.SplashActivity

/**
 * Injects an activity's fields once its context is available, before its onCreate body runs:
 * 8 = SplashActivity, 6 = OnBoardingActivity. The injected flag keeps it to one injection.
 */
class ContextAvailableListener(private val activity: Activity, private val id: Int) :
    OnContextAvailableListener {

    override fun onContextAvailable(context: Context) {
        // The id alone picks the cast, not the activity's class, so an activity paired with the
        // wrong id throws ClassCastException; any other id injects nothing.
        when (id) {
            8 -> {
                val splash = activity as SplashActivity
                // The flag is set before injecting, so a later context-available event on the same
                // instance skips injection.
                if (!splash.injected) {
                    splash.injected = true
                    (splash.generatedComponent() as AppComponent).injectSplashActivity(splash)
                }
            }
            6 -> {
                val onBoarding = activity as OnBoardingActivity
                if (!onBoarding.injected) {
                    onBoarding.injected = true
                    (onBoarding.generatedComponent() as AppComponent).injectOnBoardingActivity(onBoarding)
                }
            }
        }
    }
}
