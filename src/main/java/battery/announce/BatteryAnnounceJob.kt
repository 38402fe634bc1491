/*
 * Speaks the text reciver.repeatAnnounce times when invoked with a scope, and skips any turn once
 * the scope is no longer active.
 */
package battery.announce

import speech.Speaker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import com.example.callerannouncer.reciver.BatteryReciver

class BatteryAnnounceJob(
    private val reciver: BatteryReciver,
    private val text: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repeat(reciver.repeatAnnounce) {  i ->
            if (scope.isActive) {
                Speaker.speak(text)
                // The setting is in seconds, so 5 waits 5000 ms, and the wait also follows the
                // last turn.
                delay(reciver.delayAnnounce * 1000L)
            }

        }
    }
}
