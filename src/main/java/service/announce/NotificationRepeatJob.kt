package service.announce

import speech.Speaker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import com.example.callerannouncer.service.NotificationCommingService

class NotificationRepeatJob(
    private val service: NotificationCommingService,
    private val text: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repeat(service.repeatAnnounce) { i ->
            if (scope.isActive) {
                Speaker.speak(text)
                // The pause is the stored SMS delay in seconds, so a delay of 3 gives a 3000 ms
                // pause each.
                delay(service.delayAnnounce * 1000L)
            }
        }
    }
}
