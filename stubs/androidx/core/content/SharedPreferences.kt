// Stand-in for androidx.core:core-ktx (an AAR): `SharedPreferences.edit { }`, which runs the block on
// an editor and then applies it (or commits it when asked). Written from the app's callers.
package androidx.core.content

import android.content.SharedPreferences

inline fun SharedPreferences.edit(commit: Boolean = false, action: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    action(editor)
    if (commit) editor.commit() else editor.apply()
}
