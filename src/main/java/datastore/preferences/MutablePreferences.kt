package datastore.preferences

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class MutablePreferences(
    // Mutable contents. The key type is guaranteed to match the value type by the `set`
    // method.
    public val preferencesMap: MutableMap<Key<Any?>, Any>,
    // Whether this has been converted to immutable preferences.
    initiallyCommitted: Boolean
) : Preferences() {
    /**
     * Atomic, so a commit flag set on one thread is visible to set() called on another.
     */
    val committed: AtomicBoolean = AtomicBoolean(initiallyCommitted)
    constructor(initiallyCommitted: Boolean) : this(mutableMapOf(), initiallyCommitted)

    public override fun get(key: Key<Any?>): Any? {
        return preferencesMap.get(key)
    }

    fun checkNotCommitted() {
        check(!committed.get()) { "Do mutate preferences once returned to DataStore." }
    }


    /**
     * A null value removes the key instead of storing null, because the map holds only non-null
     * values.
     */
    public operator fun <T> set(key: Key<T?>, value: T?) {
        checkNotCommitted()
        if (value == null) {
            checkNotCommitted()
            preferencesMap.remove(key as Key<Any?>)
        } else if (value is Set<*>) {
            // Sets are valid, but we need to create a defensive copy.
            val contents = Collections.unmodifiableSet((value as Set<out T>).toSet())
            // The stored set is a wrapped copy, so later changes to the caller's set cannot change
            // the stored preferences.
            preferencesMap.set(key as Key<Any?>, contents as Any)
        } else {
            preferencesMap.set(key as Key<Any?>, value as Any)
        }
    }

    /**
     * Only map contents count, not the committed flag, so a committed instance equals an
     * uncommitted one with the same entries.
     */
    public override fun equals(other: Any?): Boolean {
        return (other is MutablePreferences) &&
                preferencesMap == other.preferencesMap
    }

    public override fun hashCode(): Int {
        return preferencesMap.hashCode()
    }

    public override fun toString(): String =
        preferencesMap.entries.joinToString(prefix = "{\n", postfix = "\n}", separator = ",\n", transform = PreferenceEntryFormatter)

}
