/*
 * Adds no storage of its own: dialog reads and writes CompatUtils.dialog, so both names always
 * refer to the same dialog.
 */
package app.dialog

import android.app.Dialog
import app.util.CompatUtils

/**
 * The rating dialog and the feedback dialog that replaces it; their buttons dismiss it here. It is
 * kept in CompatUtils.dialog, the name the dismiss and feedback listeners read.
 */
object RatingDialogHolder {
    var dialog: Dialog?
        get() = CompatUtils.dialog
        set(value) { CompatUtils.dialog = value }
}
