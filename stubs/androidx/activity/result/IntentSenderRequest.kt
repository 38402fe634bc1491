// Stand-in for androidx.activity:activity (an AAR): IntentSenderRequest, the input of
// StartIntentSenderForResult: an IntentSender and how to start it. Written from the app's callers.
package androidx.activity.result

import android.content.Intent
import android.content.IntentSender

/**
 * Unlike the library class, this stub has no Builder and does not implement Parcelable.
 */
class IntentSenderRequest internal constructor(
    val intentSender: IntentSender,
    val fillInIntent: Intent?,
    val flagsMask: Int,
    val flagsValues: Int
)
