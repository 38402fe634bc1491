/*
 * Passes the same context and activity on to DialogHolder.showLoading and adds nothing else.
 */
package progress

import android.app.Activity
import android.content.Context
import app.dialog.DialogHolder

/** The menu's name for the one loading dialog in app.dialog.DialogHolder. */
object AdProgress {
    fun show(context: Context, activity: Activity) = DialogHolder.showLoading(context, activity)
}
