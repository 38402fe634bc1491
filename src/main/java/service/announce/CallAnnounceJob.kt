package service.announce

import speech.Speaker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import com.example.callerannouncer.service.CallService

class CallAnnounceJob(
    private val service: CallService,
    private val text: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // wait before the first announcement
        delay(service.initialAnnounceDelay * 1000L)
        // A repeat count of zero or less speaks nothing, but the initial wait still runs.
        repeat(service.announceRepeatCount) { i ->
            if (scope.isActive) {
                // The caller text is always spoken followed by a newline and "is Calling".
                Speaker.speak(text+"\n is Calling")
                delay(service.announceDelay * 1000L)
            }
        }
    }
}
