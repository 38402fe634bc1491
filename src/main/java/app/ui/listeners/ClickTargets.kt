/*
 * Target types for the three ClickActionListener kinds; each exposes only the field or call its
 * kind needs, and either input field may be null.
 */
package app.ui.listeners

import android.widget.EditText

/** ClickActionListener kind 0: a screen whose input field the click clears, then refreshes. */
interface ClearTextIcon {
    val countryInput: EditText?
    fun refresh()
}

/** ClickActionListener kind 1: a target that the click resets. */
interface ResettableTarget {
    fun reset()
}

/** ClickActionListener kind 2: a screen whose password field the click shows or masks. */
interface PasswordToggleIcon {
    val passwordInput: EditText?
    fun refresh()
}
