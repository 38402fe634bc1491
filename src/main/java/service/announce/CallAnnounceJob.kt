package service.announce

import speech.ShareHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import com.example.callerannouncer.service.CallService

class CallAnnounceJob(
    private val service: CallService,
    private val text: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // wait before the first announcement
        delay(service.initAnnounce * 1000L)
        // A repeatAnnounce of zero or less speaks nothing, but the initial wait still runs.
        repeat(service.repeatAnnounce) { i ->
            if (scope.isActive) {
                // The caller text is always spoken followed by a newline and "is Calling".
                ShareHelper.speak(text+"\n is Calling")
                delay(service.delayAnnounce * 1000L)
            }
        }
    }
}
