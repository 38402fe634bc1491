package app.measurement

import adservices.AdServicesInfo
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture
import measurementapi.MeasurementClient

/**
 * Obtain an instance of MeasurementManager to access the Measurement APIs provided by the
 * SDK.
 */
abstract class MeasurementManager {
    /**
     * Get the current availability status of Measurement APIs.
     *
     * @return a future that results in the availability status.
     */
    abstract fun fetchStatus(): ListenableFuture<*>

    /**
     * Register a trigger (i.e. a conversion) by providing the trigger URI to register with.
     *
     * @param trigger   The URI that registers the trigger.
     */
    abstract fun registerTrigger(trigger: Uri): ListenableFuture<*>

    /**
     * Register a source (i.e. click or view) for measurement.
     *
     * @param attributionSource  The URI that attributed to the source of the click or view event.
     * @param inputEvent The input event that registering attribution source.
     */
    abstract fun registerSource(
        attributionSource: Uri, inputEvent: InputEvent?
    ): ListenableFuture<*>
    companion object {
        fun obtain(context: Context): MeasurementManagerImpl? {
            // Logs 0 below API 30, where AdServicesInfo.version() is not called.
            Log.d(
                "MeasurementManager",
                "AdServicesInfo.version="
            + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) AdServicesInfo.version() else 0
        )
            // A client is created only on API 30+ with AdServices version 5 or newer. Otherwise
            // obtain returns null and callers must handle that.
            val manager: MeasurementClient? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) AdServicesInfo.version() >= 5 else false) MeasurementClient(
                    context
                ) else null else null
            if (manager != null) {
                return MeasurementManagerImpl(manager)
            }
            return null
        }

    }
}
