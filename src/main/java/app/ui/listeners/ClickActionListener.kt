/*
 * Runs one of eleven click actions, chosen by the kind fixed at construction, and casts the
 * untyped target to the type that action needs. Kinds 0 to 2 clear a country field, reset a
 * target, or toggle a password field's masking. Kinds 3, 4, 6, 7 and 9 close an announcer screen,
 * and kinds 5, 8 and 10 speak text from a binding's before and after fields. Any other kind does
 * nothing, and a target of the wrong type makes the cast throw ClassCastException.
 */
package app.ui.listeners

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.ui.binding.FormBinding
import app.ui.binding.FormSlimBinding
import app.ui.binding.SettingsBindingBase
import com.example.callerannouncer.ui.announcer.batteryAnnouncer.BatteryAnnouncerActivity
import com.example.callerannouncer.ui.announcer.callAnnuncer.CallAnnouncerActivity
import com.example.callerannouncer.ui.announcer.flashAnnouncer.FlashAnnouncerActivity
import com.example.callerannouncer.ui.announcer.smsAnnuncer.SMSAnnouncerActivity
import com.example.callerannouncer.ui.announcer.whatsAppAnnouncer.WhatsAppAnnouncerActivity
import speech.Speaker

/**
 * Click listener shared by several screens; [kind] selects the action performed on [target].
 */
class ClickActionListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as ClearTextIcon
                val input = activity.countryInput
                // A null countryInput makes the click a no-op, so refresh is skipped as well.
                if (input != null) {
                    input.text?.clear()
                    activity.refresh()
                }
            }
            1 -> {
                val fragment = target as ResettableTarget
                fragment.reset()
            }
            2 -> {
                val activity = target as PasswordToggleIcon
                val input = activity.passwordInput
                if (input != null) {
                    // The caret is saved before the swap so it can be put back afterwards;
                    // selectionEnd is -1 when there is no selection, which the check below skips.
                    val cursorPosition = input.selectionEnd
                    // A masked field becomes plain text through a null method, and any other state
                    // becomes masked.
                    if (activity.passwordInput?.transformationMethod is PasswordTransformationMethod) {
                        activity.passwordInput!!.transformationMethod = null
                    } else {
                        activity.passwordInput!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursorPosition >= 0) {
                        activity.passwordInput!!.setSelection(cursorPosition)
                    }
                    activity.refresh()
                }
            }
            3 -> (target as BatteryAnnouncerActivity).finish()
            4 -> (target as CallAnnouncerActivity).finish()
            5 -> {
                val binding = target as SettingsBindingBase
                // The spoken text is the before field, a newline, then the after field.
                Speaker.speak(binding.beforeText.text.toString() + "\n" + binding.afterText.text)
            }
            6 -> (target as FlashAnnouncerActivity).finish()
            7 -> (target as SMSAnnouncerActivity).finish()
            8 -> {
                // Speaks the same before-newline-after text as kind 5, taken from a FormBinding.
                val binding = target as FormBinding
                Speaker.speak(binding.beforeText.text.toString() + "\n" + binding.afterText.text)
            }
            9 -> (target as WhatsAppAnnouncerActivity).finish()
            10 -> {
                val binding = target as FormSlimBinding
                Speaker.speak(binding.beforeText.text.toString() + "\n" + binding.afterText.text)
            }
        }
    }
}
