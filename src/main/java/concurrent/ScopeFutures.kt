/*
 * Bridges a coroutine Deferred to a Guava ListenableFuture in both directions.
 */
package concurrent

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

/**
 * A Deferred as a Guava future: the future ends as the deferred does (value, failure or
 * cancellation), and cancelling the future cancels the deferred.
 */
object ScopeFutures {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> asFuture(deferred: Deferred<T>): ListenableFuture<T> {
        val future = SettableFuture.create<T>()
        deferred.invokeOnCompletion { error ->
            when (error) {
                // A null cause means normal completion, so getCompleted returns the value without
                // throwing.
                null -> future.set(deferred.getCompleted())
                is CancellationException -> future.cancel(false)
                else -> future.setException(error)
            }
        }
        // Runs on the thread that completes the future. Normal completion skips the cancel, and a
        // cancel that came from the deferred finds it already cancelled, so the two never loop.
        future.addListener({ if (future.isCancelled) deferred.cancel() }, Runnable::run)
        return future
    }
}
