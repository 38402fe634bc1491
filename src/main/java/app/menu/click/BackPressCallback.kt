/*
 * Handles every back press, since it is constructed enabled, by starting MainActivity and then
 * finishing the current activity.
 */
package app.menu.click

import android.app.Activity
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import com.example.callerannouncer.ui.main.MainActivity

/**
 * Back press on the premium screen (kind 2, the only kind registered): goes on to the main screen
 * and finishes the screen it was pressed on, as the premium screen's continue options do.
 */
class BackPressCallback(
    private val activity: Activity,
    kind: Int
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // Starting first and finishing second leaves the main screen in place of this one on the
        // back stack.
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
