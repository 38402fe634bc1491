package app.prefs

/** The name some listeners import for the one preferences writer, app.preferences.PreferenceWriter. */
typealias PreferenceWriter = app.preferences.PreferenceWriter
