/*
 * Hands the application's dependency component to the component manager when asked.
 */
package factory

import android.app.Application
import dagger.hilt.android.internal.managers.ComponentSupplier
import inject.AppComponent

/**
 * Supplies the application component to MyApplication's ApplicationComponentManager, which
 * calls get() once. id names the supplier (8: the application's).
 */
class ComponentFactory(private val application: Application, id: Int) : ComponentSupplier {
    /**
     * Every call builds a new AppComponent, and with it a new SharedPrefsProvider.
     */
    override fun get(): Any = AppComponent(application)
}
