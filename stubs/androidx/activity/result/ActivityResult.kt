// Stand-in for androidx.activity:activity (an AAR): ActivityResult, the result code and data of an
// activity started for a result. Written from the app's callers.
package androidx.activity.result

import android.content.Intent

class ActivityResult(val resultCode: Int, val data: Intent?)
