// Stand-in for androidx.activity:activity (an AAR): ActivityResult, the result code of an
// activity started for a result. Written from the app's callers.
package androidx.activity.result

/**
 * Holds no data Intent, unlike androidx's ActivityResult.
 */
class ActivityResult(val resultCode: Int)
