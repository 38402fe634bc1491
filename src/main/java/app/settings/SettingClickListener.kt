/*
 * One listener class serves every settings option, and the index fixed at construction picks the
 * action on each click. Any index outside 0 to 3 opens PremiumActivity, so 4, larger values and
 * negative values all behave alike.
 */
package app.settings

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.feature.AppHelper
import com.example.callerannouncer.R
import com.example.callerannouncer.ui.premium.PremiumActivity
import com.example.callerannouncer.ui.setting.SettingActivity
import common.ShareAppIntent

/**
 * One settings option by index: 0 back, 1 share the app, 2 rate it, 3 feedback email, 4 premium.
 */
class SettingClickListener(
    private val activity: SettingActivity,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> activity.finish()
            // The share runs by constructing ShareAppIntent with the context; nothing is kept from
            // it.
            1 -> ShareAppIntent(activity.context)
            2 -> AppHelper.openPlayStore(activity.context)
            3 -> {
                // The same email as the main screen's feedback (MainActionHandler 13), with an
                // empty body for the user to write in.
                val emailIntent = Intent(Intent.ACTION_SEND)
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, ContextCompat.getString(activity.context, R.string.app_name))
                // The message/rfc822 type narrows the chooser to apps that handle email.
                emailIntent.type = "message/rfc822"
                // createChooser shows a picker with this title instead of opening a default app
                // directly.
                activity.startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"))
            }
            else -> activity.startActivity(Intent(activity.context, PremiumActivity::class.java))
        }
    }
}
