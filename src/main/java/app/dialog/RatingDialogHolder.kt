package app.dialog

import android.app.Dialog

/** The rating dialog and the feedback dialog that replaces it; their buttons dismiss it here. */
object RatingDialogHolder {
    var dialog: Dialog? = null
}
