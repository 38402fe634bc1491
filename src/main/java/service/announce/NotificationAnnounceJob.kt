/*
 * Speaks the text service.repeatAnnounce times when invoked with a scope, waiting
 * service.delayAnnounce seconds after each spoken turn.
 */
package service.announce

import speech.Speaker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import com.example.callerannouncer.service.NotificationCommingService

class NotificationAnnounceJob(
    private val service: NotificationCommingService,
    private val text: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A count of zero or less speaks nothing and returns at once.
        repeat(service.repeatAnnounce) { i ->
            if (scope.isActive) {
                Speaker.speak(text)
                delay(service.delayAnnounce * 1000L)
            }
        }
    }
}
