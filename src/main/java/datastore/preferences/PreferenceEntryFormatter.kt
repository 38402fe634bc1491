/*
 * Formats one entry as an indented name = value line for toString.
 */
package datastore.preferences

object PreferenceEntryFormatter : (Map.Entry<Key<*>, Any>) -> CharSequence {
    override fun invoke(entry: Map.Entry<Key<*>, Any>): CharSequence {
        return "  ${entry.key.name} = ${entry.value}"
    }

}
