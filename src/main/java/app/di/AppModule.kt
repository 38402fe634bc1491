package app.di

import android.content.Context

/**
 * The module that SharedPrefsProvider is built with: it holds the application-context module
 * whose context opens the preferences file.
 */
class AppModule(val contextModule: ContextModule)

/** Holds the application context for the providers. */
class ContextModule(val context: Context)
