/*
 * Reads the star value from the binding's rating bar and closes the shared rating dialog when the
 * activity is alive and the dialog is showing. It then hands the value to rateClick.
 */
package app.dialog.click

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.RatingBar
import app.dialog.RatingDialogHolder
import binding.RateUsLayoutBinding

class RatingClickListener(
    val dialogBinding: RateUsLayoutBinding,
    val activity: Activity,
    val rateClick: (Float) -> Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {

        val rating: RatingBar = dialogBinding.ratingBar
        Log.e(
            "rating",
            rating.rating.toString()
        )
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
        // The value is read from the bar after the dialog is dismissed, as a Float, for example
        // 3.5 when half steps are allowed.
        rateClick(rating.rating)
    }
}
