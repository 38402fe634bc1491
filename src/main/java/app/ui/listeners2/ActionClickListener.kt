/*
 * Click handler shared by several screens, where the type code decides which binding and activity
 * the two untyped constructor values are cast to. Types 0 to 2 read the before and after text
 * fields of the call, SMS or WhatsApp form, store them under that screen's own preference keys and
 * show a short confirmation toast. Any other code treats the values as a slider adapter and its
 * item and hands the item to the adapter's listener. A binding or activity that does not match the
 * type throws ClassCastException on click.
 */
package app.ui.listeners2

import android.view.View
import android.widget.Toast
import slider.SliderAdapter
import app.ui.binding.FormBinding
import app.ui.binding.FormSlimBinding
import app.ui.binding.SettingsBindingBase
import com.example.callerannouncer.ui.announcer.callAnnuncer.CallAnnouncerActivity
import com.example.callerannouncer.ui.announcer.smsAnnuncer.SMSAnnouncerActivity
import com.example.callerannouncer.ui.announcer.whatsAppAnnouncer.WhatsAppAnnouncerActivity
import com.example.callerannouncer.ui.main.slider.SliderModel

class ActionClickListener(
    private val type: Int,
    private val binding: Any,
    private val activity: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val settings = binding as SettingsBindingBase
                val callActivity = activity as CallAnnouncerActivity
                // On the call screen beforeText holds the before text and afterText the after
                // text.
                val beforeText = settings.beforeText.text.toString()
                val afterText = settings.afterText.text.toString()
                // Each value goes through its own editor and apply, so the two keys are written as
                // separate asynchronous commits rather than one edit; an empty field is stored as
                // an empty string, not removed.
                callActivity.viewModel.sharedPreferences.edit().putString("call_before_text", beforeText).apply()
                callActivity.viewModel.sharedPreferences.edit().putString("call_after_text", afterText).apply()
                Toast.makeText(callActivity.context, "Saved", Toast.LENGTH_SHORT).show()
            }
            1 -> {
                val form = binding as FormBinding
                val smsActivity = activity as SMSAnnouncerActivity
                // beforeText holds the before text and afterText the after text.
                val beforeText = form.beforeText.text.toString()
                val afterText = form.afterText.text.toString()
                smsActivity.viewModel.sharedPreferences.edit().putString("sms_before_text", beforeText).apply()
                smsActivity.viewModel.sharedPreferences.edit().putString("sms_after_text", afterText).apply()
                Toast.makeText(smsActivity.context, "Saved", Toast.LENGTH_SHORT).show()
            }
            2 -> {
                val form = binding as FormSlimBinding
                val whatsAppActivity = activity as WhatsAppAnnouncerActivity
                val beforeText = form.beforeText.text.toString()
                val afterText = form.afterText.text.toString()
                // This view model exposes its store as preferences and the keys use the social_
                // prefix, so these texts stay apart from the call and SMS ones.
                whatsAppActivity.viewModel.preferences.edit().putString("social_before_text", beforeText).apply()
                whatsAppActivity.viewModel.preferences.edit().putString("social_after_text", afterText).apply()
                Toast.makeText(whatsAppActivity.context, "Saved", Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Type 3 and every other code reach this branch; nothing is saved and no toast is
                // shown.
                val adapter = binding as SliderAdapter
                val item = activity as SliderModel
                adapter.listener.onItemClick(item)
            }
        }
    }
}
