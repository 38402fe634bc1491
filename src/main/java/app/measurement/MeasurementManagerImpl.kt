/*
 * Wraps a MeasurementClient so its calls are exposed as ListenableFutures. Each overridden method
 * starts the matching client call with async in a new CoroutineScope on Dispatchers.Default, then
 * converts the Deferred with ScopeFutures.asFuture. The scopes are created per call and are not
 * kept, and the class holds no state besides the client.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import concurrent.ScopeFutures
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import com.google.common.util.concurrent.ListenableFuture
import android.adservices.measurement.DeletionRequest
import measurementapi.MeasurementClient
import android.adservices.measurement.WebSourceRegistrationRequest
import android.adservices.measurement.WebTriggerRegistrationRequest

/**
 * Implementation of {@link MeasurementManager} using on-device APIs.
 *
 */
class MeasurementManagerImpl(val measurementClient: MeasurementClient) :
    MeasurementManager() {

    /**
     * The future completes with whatever getMeasurementApiStatus returns, or fails if that call
     * throws.
     */
    override fun fetchStatus(): ListenableFuture<*> {
        return ScopeFutures.asFuture(
            CoroutineScope(Dispatchers.Default).async(
                block = { measurementClient.getMeasurementApiStatus() }

            ))

    }


    override fun registerSource(
        attributionSource: Uri, inputEvent: InputEvent?
    ): ListenableFuture<*> {
        // inputEvent is passed through unchanged, including when it is null.
        return ScopeFutures.asFuture(
            CoroutineScope(Dispatchers.Default).async(
                block = { measurementClient.registerSource(attributionSource, inputEvent) }

            ))
    }


    override fun registerTrigger(trigger: Uri): ListenableFuture<*> {
        return ScopeFutures.asFuture(
            CoroutineScope(Dispatchers.Default).async(
                block = { measurementClient.registerTrigger(trigger) }

            ))
    }


    fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<*>? {
        throw NullPointerException()
    }

        fun registerWebSource(request: WebSourceRegistrationRequest): ListenableFuture<*>? {
        throw NullPointerException()
    }


        fun registerWebTrigger(request: WebTriggerRegistrationRequest): ListenableFuture<*>? {
        throw NullPointerException()
    }
}
