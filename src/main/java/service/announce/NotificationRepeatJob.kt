package service.announce

import speech.ShareHelper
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
                ShareHelper.speak(text)
                // The pause in seconds equals the repeat count, so 3 repeats give a 3000 ms pause
                // each.
                delay(service.repeatAnnounce * 1000L)
            }
        }
    }
}
