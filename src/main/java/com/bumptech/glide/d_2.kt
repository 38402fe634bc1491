package com.bumptech.glide

import android.app.Dialog
import app.dialog.RatingDialogHolder

/** The name the rating and feedback buttons use for RatingDialogHolder.dialog. Not Glide. */
object d_2 {
    var d: Dialog?
        get() = RatingDialogHolder.dialog
        set(value) { RatingDialogHolder.dialog = value }
}
