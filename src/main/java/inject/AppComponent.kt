/*
 * A hand-built dependency container: one SharedPrefsProvider built from the application context,
 * plus field injection for the splash and onboarding screens.
 */
package inject

import android.content.Context
import android.content.SharedPreferences
import app.di.AppModule
import app.di.ContextModule
import app.di.SharedPrefsProvider
import com.example.callerannouncer.ui.onBoarding.OnBoardingActivity
import com.example.callerannouncer.ui.splash.SplashActivity

/**
 * The application component: it provides the app's SharedPreferences (through
 * SharedPrefsProvider) and injects them into the activities that declare the field.
 */
class AppComponent(applicationContext: Context) {
    private val sharedPrefsProvider = SharedPrefsProvider(
        AppModule(ContextModule(applicationContext))
    )

    /**
     * Every consumer gets its preferences here, both the injected activities and the view models
     * that ViewModelFactory builds.
     */
    fun sharedPreferences(): SharedPreferences = sharedPrefsProvider.get()

    /**
     * Overwrites the field on every call; the injected flag in ContextAvailableListener keeps this
     * to one call per activity.
     */
    fun injectSplashActivity(activity: SplashActivity) {
        activity.sharedPreferences = sharedPreferences()
    }

    fun injectOnBoardingActivity(activity: OnBoardingActivity) {
        activity.sharedPreferences = sharedPreferences()
    }
}
