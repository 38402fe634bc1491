/*
 * A preference key that is identified by its name alone; the type parameter plays no part in
 * identity.
 */
package datastore.preferences

/**
 * The key of one preference. Two keys with the same name are the same key, so a map of
 * preferences finds a value under any key object of that name.
 */
class Key<T>(val name: String) {
    /**
     * Key<Int>("x") == Key<String>("x") is true, because T is erased and never compared.
     */
    override fun equals(other: Any?): Boolean = other is Key<*> && name == other.name

    override fun hashCode(): Int = name.hashCode()
}
