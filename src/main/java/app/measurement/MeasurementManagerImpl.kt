package app.measurement

import android.net.Uri
import android.view.InputEvent
import concurrent.ScopeFutures
import coroutines.CoroutineDispatchers
import coroutines.CoroutineHelper
import futures.ResultFuture
import measurementapi.DeletionRequest
import measurementapi.MeasurementClient
import measurementapi.WebSourceRequest
import measurementapi.WebTriggerRequest

/**
 * Implementation of {@link MeasurementManager} using on-device APIs.
 *
 */
class MeasurementManagerImpl(val mMeasurementManagerFutures: MeasurementClient) :
    MeasurementManager() {

    override fun fetchStatus(): ResultFuture {
        // Each call gets its own DEFAULT-dispatcher scope, so the client call runs off the
        // caller's thread and nothing cancels it as a group.
        return ScopeFutures.asFuture(
            CoroutineHelper.async(
                CoroutineHelper.createScope(
                    CoroutineDispatchers.DEFAULT
                ),
                { mMeasurementManagerFutures.getMeasurementApiStatus() }

            ))

    }


    /**
     * inputEvent may be null. It is passed through to the client unchanged.
     */
    override fun registerSource(
        attributionSource: Uri, inputEvent: InputEvent?
    ): ResultFuture {
        return ScopeFutures.asFuture(
            CoroutineHelper.async(
                CoroutineHelper.createScope(
                    CoroutineDispatchers.DEFAULT
                ), { mMeasurementManagerFutures.registerSource(attributionSource, inputEvent) }

            ))
    }


    /**
     * Returns immediately. Any failure from the client surfaces through the returned future, not
     * as a thrown exception here.
     */
    override fun registerTrigger(trigger: Uri): ResultFuture {
        return ScopeFutures.asFuture(
            CoroutineHelper.async(
                CoroutineHelper.createScope(
                    CoroutineDispatchers.DEFAULT
                ), { mMeasurementManagerFutures.registerTrigger(trigger) }

            ))
    }


    fun deleteRegistrations(deletionRequest: DeletionRequest): ResultFuture? {
        throw NullPointerException()
    }

        fun registerWebSource(request: WebSourceRequest): ResultFuture? {
        throw NullPointerException()
    }


        fun registerWebTrigger(request: WebTriggerRequest): ResultFuture? {
        throw NullPointerException()
    }
}
