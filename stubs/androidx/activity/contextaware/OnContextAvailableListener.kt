// Stand-in for androidx.activity:activity (an AAR): OnContextAvailableListener, told when the
// activity's context is ready (just before onCreate). Written from the app's callers.
package androidx.activity.contextaware

import android.content.Context

fun interface OnContextAvailableListener {
    fun onContextAvailable(context: Context)
}
