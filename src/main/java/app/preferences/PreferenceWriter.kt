/*
 * Writes single Boolean preferences; putFlag and saveBoolean delegate to putBoolean. formatMessage
 * appends the tag's string form to the message, e.g. "bad tag: " and 7 give "bad tag: 7", and a
 * null tag gives "bad tag: null".
 */
package app.preferences

import android.content.SharedPreferences

/**
 * The one preference writer of the app. Every switch listener stores its flag through it; the
 * three names are the ones the callers use for the same write.
 */
object PreferenceWriter {

    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        // A fresh editor per call, so each write is its own apply: in memory at once, on disk
        // asynchronously.
        preferences.edit().putBoolean(key, value).apply()
    }

    fun putFlag(preferences: SharedPreferences, key: String, value: Boolean) =
        putBoolean(preferences, key, value)

    fun saveBoolean(preferences: SharedPreferences, key: String, value: Boolean) =
        putBoolean(preferences, key, value)

    /**
     * The message of the data-binding mapper's invalid-tag error: the text, then the tag received.
     */
    @JvmStatic
    fun formatMessage(tag: Any?, message: String): String = message + tag
}
