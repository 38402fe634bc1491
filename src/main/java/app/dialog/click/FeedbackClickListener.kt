/*
 * Submits the text typed into the binding's feedback field. Non-empty text first closes the shared
 * rating dialog, using the same alive-and-showing guards as the other listeners, and is then
 * passed to feedbackClick. Empty text shows a toast instead, and the dialog stays open.
 */
package app.dialog.click

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import app.ui.binding.EditorBinding
import app.feature.AppHelper
import app.dialog.RatingDialogHolder

class FeedbackClickListener(
    val dialogBinding: EditorBinding,
    val activity: Activity,
    val feedbackClick: (String) -> Any?,
    val context: Context,
) : View.OnClickListener {

    override fun onClick(view: View) {

        val text = dialogBinding.feedbackText.text.toString()
        // Only a zero-length string is rejected. Input such as " " counts as non-empty and is
        // submitted.
        if (text.isNotEmpty()) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                val d = RatingDialogHolder.dialog
                if (d != null && d.isShowing) {
                    try {
                        RatingDialogHolder.dialog?.dismiss()
                        RatingDialogHolder.dialog = null
                    } catch (_: Exception) {
                    }
                }
            }
            // This runs even if the activity is finishing, so the text is always delivered once it
            // is non-empty.
            feedbackClick(text)
        } else {
            // The value is not used; reading it only loads AppHelper.
            @Suppress("UNUSED_VARIABLE")
            val flag = AppHelper.flag
            Toast.makeText(
                context,
                "Please write something",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
