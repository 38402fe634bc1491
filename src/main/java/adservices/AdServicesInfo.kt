/*
 * Reads the AdServices extension version from SdkExtensions and returns it unchanged as an int.
 */
package adservices

import android.os.ext.SdkExtensions

/**
 * The device's AdServices extension version. SdkExtensions answers from API 30 on, so callers
 * check the API level first.
 */
object AdServicesInfo {
    fun version(): Int = SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
}
