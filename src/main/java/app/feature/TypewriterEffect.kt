/*
 * Reveals fullText one more character every delayMillis by setting growing prefixes on textView.
 */
package app.feature

import android.widget.TextView
import kotlinx.coroutines.delay

suspend fun typeText(fullText: String, delayMillis: Long, textView: TextView) {
    for (i in fullText.indices) {
        delay(delayMillis)
        textView.text = fullText.substring(0, i + 1)
    }
}
