package service.announce

import speech.ShareHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import com.example.callerannouncer.service.NotificationCommingService

class NotificationCountJob(
    private val service: NotificationCommingService,
    private val text: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repeat(service.repeatAnnounce1) { i ->
            if (scope.isActive) {
                ShareHelper.speak(text)
                // Uses the repeatAnnounce1 and delayAnnounce1 settings, so delayAnnounce1 of 4
                // pauses 4000 ms per turn.
                delay(service.delayAnnounce1 * 1000L)
            }
        }
    }
}
