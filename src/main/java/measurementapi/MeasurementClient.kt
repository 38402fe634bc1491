/*
 * Bridges the callback-based measurement API into coroutines. Each call suspends and hands the
 * platform a receiver that resumes the coroutine; the coroutine then returns the reported outcome
 * or throws the reported error.
 */
package measurementapi

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.os.OutcomeReceiver
import android.view.InputEvent
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The calls of the platform's android.adservices MeasurementManager that app.measurement makes,
 * each as a suspend function that resumes with the call's outcome.
 */
class MeasurementClient(context: Context) {
    private val manager = MeasurementManager.get(context)
    /**
     * Runs outcome callbacks directly on whichever thread delivers them, with no hop, so resume is
     * called from that thread.
     */
    private val direct = Executor(Runnable::run)

    /**
     * Returns the platform's status code unchanged.
     */
    suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { cont ->
        manager.getMeasurementApiStatus(direct, receiver(cont))
    }

    /**
     * The result value is discarded; the function returns once the platform reports success, or
     * rethrows its error.
     */
    suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerSource(attributionSource, inputEvent, direct, receiver(cont))
        }
    }

    suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> { cont -> manager.registerTrigger(trigger, direct, receiver(cont)) }
    }

    /**
     * A new receiver is created for each call, so outcomes never cross requests; it resumes its
     * continuation once, either with the result or by throwing the error.
     */
    private fun <T> receiver(cont: CancellableContinuation<T>) = object : OutcomeReceiver<T, Exception> {
        override fun onResult(result: T) = cont.resume(result)

        override fun onError(error: Exception) = cont.resumeWithException(error)
    }
}
