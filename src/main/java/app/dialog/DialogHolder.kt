/*
 * Shows a spinner dialog and keeps it in a shared field, so whichever code ends the loading step
 * can dismiss it without holding its own reference.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/**
 * The one loading dialog shown while an ad loads. Whoever finishes the step dismisses [dialog] and
 * clears it.
 */
object DialogHolder {
    var dialog: Dialog? = null

    /** Shows a spinner that only code can close; a spinner already showing is kept. */
    fun showLoading(context: Context, activity: Activity) {
        // Returns early when the activity is going away, so no window is attached to it, and when
        // a spinner is already up, so two never stack.
        if (activity.isFinishing || activity.isDestroyed || dialog?.isShowing == true) return
        val loading = Dialog(context)
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loading.setContentView(ProgressBar(context))
        // A transparent window background leaves only the progress bar visible.
        loading.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loading.setCancelable(false)
        loading.setCanceledOnTouchOutside(false)
        dialog = loading
        loading.show()
    }
}
