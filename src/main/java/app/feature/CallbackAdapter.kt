package app.feature

import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * caseId picks the branch; any value other than 0, 1 or 2 passes obj on as a Boolean.
 */
class CallbackAdapter(
    private val caseId: Int,
    private val callback: (Any?) -> Any?
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (caseId) {
            0 -> {
                // obj must be an AppUpdateInfo here; any other value, including null, throws at the cast.
                val updateInfo = obj as AppUpdateInfo
                // The callback runs only when an update is available and IMMEDIATE is allowed;
                // otherwise nothing is reported.
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Both required update options are always set, so this check never fails
                    val setFlags = (0 or 1) or 2
                    if (setFlags != 3) {
                        val sb = StringBuilder()
                        if ((setFlags and 1) == 0) {
                            sb.append(" appUpdateType")
                        }
                        if ((setFlags and 2) == 0) {
                            sb.append(" allowAssetPackDeletion")
                        }
                        throw IllegalStateException("Missing required properties:" + sb.toString())
                    }
                    if (updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        callback(updateInfo)
                    }
                }
            }
            1 -> {
                // false is dropped, so this case only ever reports true.
                if (obj as Boolean) {
                    callback(true)
                }
            }
            2 -> {
                // obj must be a Boolean; null or another type throws at the cast.
                var booleanValue = obj as Boolean
                if (booleanValue) {
                    Log.e("premium", "monthly,six_month,yearly")
                } else {
                    booleanValue = false
                }
                // The value passes through unchanged; true is also logged under the "premium" tag.
                callback(booleanValue)
            }
            else -> {
                val booleanValue2 = obj as Boolean
                callback(booleanValue2)
            }
        }
    }
}
