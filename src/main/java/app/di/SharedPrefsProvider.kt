/*
 * Supplies the app's SharedPreferences for injection by opening a private preferences file through
 * the context held by the AppModule's context module.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import callernameannouncer.messaggeannouncer.smsannouncer.flashalert.R

class SharedPrefsProvider(
    private val module: AppModule
) : javax.inject.Provider<SharedPreferences> {

    override fun get(): SharedPreferences {
        // A null context is turned into an exception instead of a null result.
        val context: Context = module.contextModule.context
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        val name = context.resources.getString(R.string.preference_file_key)
        // Every call opens the same file, named by a string resource.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
