/*
 * Wraps the activity's default factory. create() compares the requested class with the five
 * announcer view models and builds a match with the component's SharedPreferences; any other class
 * is forwarded unchanged to delegate.
 */
package viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.example.callerannouncer.ui.announcer.batteryAnnouncer.BatteryAnnouncerViewModel
import com.example.callerannouncer.ui.announcer.callAnnuncer.CallAnnouncerViewModel
import com.example.callerannouncer.ui.announcer.flashAnnouncer.FlashLightViewModel
import com.example.callerannouncer.ui.announcer.smsAnnuncer.SMSAnnouncerViewModel
import com.example.callerannouncer.ui.announcer.whatsAppAnnouncer.SocialAnnouncerViewModel
import dagger.hilt.internal.GeneratedComponentManager
import inject.AppComponent
import kotlin.reflect.KClass

/**
 * The activities' view-model factory: the @HiltViewModel classes are created with the
 * application component's SharedPreferences, every other class by the activity's default factory.
 */
object ViewModelFactory {

    fun createFactory(activity: Activity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
        // The application must implement GeneratedComponentManager, and its component must be an
        // AppComponent; otherwise these casts throw when the factory is created, before any view
        // model is requested.
        val component = (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
                // Matching is by exact class, so a subclass of one of these view models goes to
                // delegate instead.
                val viewModel: ViewModel = when (modelClass) {
                    // component.sharedPreferences() is called once per created view model.
                    CallAnnouncerViewModel::class -> CallAnnouncerViewModel(component.sharedPreferences())
                    SMSAnnouncerViewModel::class -> SMSAnnouncerViewModel(component.sharedPreferences())
                    SocialAnnouncerViewModel::class -> SocialAnnouncerViewModel(component.sharedPreferences())
                    BatteryAnnouncerViewModel::class -> BatteryAnnouncerViewModel(component.sharedPreferences())
                    FlashLightViewModel::class -> FlashLightViewModel(component.sharedPreferences())
                    else -> return delegate.create(modelClass, extras)
                }
                // The unchecked cast holds, because each branch builds exactly the class it
                // compared modelClass against.
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }
        }
    }
}
