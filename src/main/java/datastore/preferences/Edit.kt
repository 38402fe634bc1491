/*
 * Builds an edited copy of preferences by running the transform on a fresh mutable copy.
 */
package datastore.preferences

import java.util.Collections
import java.util.LinkedHashMap

public suspend fun Preferences.edit(transform: suspend MutablePreferences.() -> Unit): Preferences {

    val preferencesMap = Collections.unmodifiableMap((this as MutablePreferences).preferencesMap)
    // The copy starts uncommitted, so set works on it even when the receiver is committed.
    val mutablePreferences = MutablePreferences(preferencesMap = LinkedHashMap<Key<Any?>, Any>(preferencesMap), initiallyCommitted = false)
    transform(mutablePreferences)
    return mutablePreferences
}
