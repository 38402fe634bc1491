/*
 * A lookup contract only: nothing can be written, and values come back untyped.
 */
package datastore.preferences

/**
 * A read-only view of stored preferences; MutablePreferences is the one implementation.
 */
abstract class Preferences {
    abstract operator fun get(key: Key<Any?>): Any?
}
