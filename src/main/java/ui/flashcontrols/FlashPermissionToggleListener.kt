/*
 * Guards the flash switches for SMS, notifications and incoming calls: switching one on writes its
 * preference flag only when the needed access is present, and otherwise turns the switch back off
 * and shows a dialog that leads to the notification settings or to a READ_PHONE_STATE request.
 * Switching off is always stored, because the checks run only when isChecked is true. The type
 * code given at construction picks the switch, the key and the check, and every flag goes to the
 * activity view model's shared preferences through PreferenceWriter.
 */
package ui.flashcontrols

import android.Manifest
import android.content.pm.PackageManager
import android.widget.CompoundButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.dialog.CreateAlertDialog
import app.permission.PermissionUtils
import app.preferences.PreferenceWriter
import app.ui.binding.PreferencesBindingBase
import app.utils.iosPermissionDialog
import com.example.callerannouncer.R
import com.example.callerannouncer.ui.announcer.flashAnnouncer.FlashAnnouncerActivity

/**
 * Handles permission-required toggle changes in flash controls
 */
class FlashPermissionToggleListener(
    private val type: Int,
    private val binding: PreferencesBindingBase,
    private val activity: FlashAnnouncerActivity
) : CompoundButton.OnCheckedChangeListener {

    /**
     * TYPE_INCOMING_CALL and any other value take the else branch, which checks READ_PHONE_STATE.
     */
    companion object {
        const val TYPE_SMS = 0
        const val TYPE_NOTIFICATION = 1
        const val TYPE_INCOMING_CALL = 2
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            TYPE_SMS -> {
                // SMS flashes and notification flashes both need the notification listener service
                // running; while it is off, switching on stores no flag.
                if (isChecked && !PermissionUtils.isNotificationServiceRunning(activity.context)) {
                    // If this listener is attached to that switch, unchecking it here fires
                    // onCheckedChanged again with isChecked false, and that second call stores
                    // false for flash_sms_activate.
                    binding.flashSmsSwitch.isChecked = false
                    CreateAlertDialog.createAlert(
                        activity.context,
                        activity.activity,
                        activity.resources.getString(R.string.notification_permission),
                        activity.resources.getString(R.string.permission_access_notification)
                    ) {
                        // Only the settings screen is opened; the flag stays off until the user
                        // switches on again once the service is running.
                        PermissionUtils.openNotificationSettings(activity.activity)
                    }
                } else {
                    PreferenceWriter.putFlag(
                        activity.viewModel.sharedPreferences,
                        "flash_sms_activate",
                        isChecked
                    )
                }
            }
            // Same rule as the SMS case, using flashNotificationSwitch and the
            // flash_notification_activate key.
            TYPE_NOTIFICATION -> {
                if (isChecked && !PermissionUtils.isNotificationServiceRunning(activity.context)) {
                    binding.flashNotificationSwitch.isChecked = false
                    CreateAlertDialog.createAlert(
                        activity.context,
                        activity.activity,
                        activity.resources.getString(R.string.notification_permission),
                        activity.resources.getString(R.string.permission_access_notification)
                    ) {
                        PermissionUtils.openNotificationSettings(activity.activity)
                    }
                } else {
                    PreferenceWriter.putFlag(
                        activity.viewModel.sharedPreferences,
                        "flash_notification_activate",
                        isChecked
                    )
                }
            }
            else -> {
                // Incoming-call flashes need READ_PHONE_STATE; switching on is stored only once the
                // permission is granted.
                if (!isChecked || ContextCompat.checkSelfPermission(activity.context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    PreferenceWriter.putFlag(
                        activity.viewModel.sharedPreferences,
                        "flash_incoming_call_activate",
                        isChecked
                    )
                } else {
                    // The switch is reset before the dialog is shown, so the screen shows it off
                    // while no flag is stored.
                    binding.flashCallSwitch.isChecked = false
                    iosPermissionDialog(
                        activity.context,
                        activity.activity,
                        activity.resources.getString(R.string.call_permission),
                        activity.resources.getString(R.string.permission_call_detail)
                    ) {
                        // The result goes to the activity under phoneStateRequestCode; this listener
                        // stores nothing for it.
                        ActivityCompat.requestPermissions(activity.activity, arrayOf(Manifest.permission.READ_PHONE_STATE), activity.phoneStateRequestCode)
                    }
                }
            }
        }
    }
}
