/*
 * Reveals a text view by typing it and fading it in at once.
 */
package app.utils

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.feature.typeText
import kotlinx.coroutines.launch

/**
 * Brings [text] into [textView] a character at a time (typeText, 30 ms each) while the view fades
 * in over the same time. The typing stops when [lifecycleOwner] is destroyed.
 */
fun applyStaggeredFadeInAnimation(textView: TextView, lifecycleOwner: LifecycleOwner, text: String) {
    textView.text = ""
    textView.alpha = 0f
    // The duration matches the typing: 12 characters give 360 ms, and empty text gives 0, so the
    // view is opaque at once.
    textView.animate().alpha(1f).setDuration(text.length * 30L)
    lifecycleOwner.lifecycleScope.launch { typeText(text, 30L, textView) }
}
