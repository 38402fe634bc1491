/*
 * A suspending job that passes its one text to Speaker.speak when invoked; the scope it receives
 * is not used.
 */
package announce

import speech.Speaker
import kotlinx.coroutines.CoroutineScope

/**
 * Speaks one WhatsApp message once. NotificationCommingService launches it outside the shared
 * announcement slot.
 */
class WhatsAppMessageJob(
    private val text: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Speaker.speak(text)
    }
}
