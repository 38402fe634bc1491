/*
 * Activities that extend this class get their view models through ViewModelFactory.createFactory,
 * which the getter calls on each read with the activity and the inherited default factory.
 */
package base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import viewmodel.ViewModelFactory

/**
 * The app's activity base: its default view-model factory creates the announcer view models
 * with the app's SharedPreferences (viewmodel.ViewModelFactory.createFactory).
 */
open class BaseActivity : AppCompatActivity() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactory.createFactory(this, super.defaultViewModelProviderFactory)
}
