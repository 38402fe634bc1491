package setup

import android.app.Activity
import android.content.Context
import app.dialog.DialogHolder

/** The premium screen's name for showing the one loading dialog (app.dialog.DialogHolder). */
object ActivitySetup {
    fun prepare(context: Context, activity: Activity) = DialogHolder.showLoading(context, activity)
}
