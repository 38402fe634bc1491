package datastore.preferences

public suspend fun Preferences.commitEdit(block: suspend (Preferences) -> Preferences):
        Preferences {
    // Throws ClassCastException if block returns a Preferences that is not MutablePreferences.
    val mutablePreferences = block(this) as MutablePreferences

    // Mark this as committed. All future calls will throw an ISE on the `checkNotCommitted` check.
    mutablePreferences.committed.set(true)
    return mutablePreferences
}
