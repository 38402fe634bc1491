/*
 * Speaks the text service.socialRepeatCount times when invoked with a scope, pausing after each
 * spoken turn, and uses the social settings instead of repeatAnnounce and delayAnnounce.
 */
package service.announce

import speech.Speaker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import com.example.callerannouncer.service.NotificationCommingService

class NotificationCountJob(
    private val service: NotificationCommingService,
    private val text: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Once the scope goes inactive, each remaining turn neither speaks nor waits.
        repeat(service.socialRepeatCount) { i ->
            if (scope.isActive) {
                Speaker.speak(text)
                // Uses the socialRepeatCount and socialAnnounceDelay settings, so a delay of 4
                // pauses 4000 ms per turn.
                delay(service.socialAnnounceDelay * 1000L)
            }
        }
    }
}
