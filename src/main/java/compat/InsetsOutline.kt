package compat

import android.view.WindowInsetsController

/**
 * The system-bar behaviour set when the status bar is hidden: a swipe shows the bars for a moment.
 */
object InsetsOutline {

    fun applySystemBarsBehavior(controller: WindowInsetsController) {
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
