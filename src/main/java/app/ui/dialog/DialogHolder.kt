/*
 * One shared slot for a dialog, null until something stores one there.
 */
package app.ui.dialog

import android.app.Dialog

/**
 * Holds the permission dialog that is up, so the listeners of its buttons and the screen's
 * permission result can dismiss it.
 */
object DialogHolder {
    var dialog: Dialog? = null
}
