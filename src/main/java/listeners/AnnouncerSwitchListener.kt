/*
 * Handles the on/off switch of each of the four announcer screens. When a switch is toggled, the
 * matching branch checks the needed permissions first. If one is missing, it turns the switch back
 * off and starts a permission request, a role request or a dialog instead of saving anything. If
 * all checks pass, it saves the active flag through the activity's view model preferences. The
 * battery branch also registers a BatteryReciver on the application context and keeps it on the
 * activity, so that turning the switch off can unregister that same instance.
 */
package listeners

import android.Manifest
import android.content.IntentFilter
import android.os.Build
import android.widget.CompoundButton

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding

import com.example.callerannouncer.R
import com.example.callerannouncer.reciver.BatteryReciver
import com.example.callerannouncer.ui.announcer.batteryAnnouncer.BatteryAnnouncerActivity
import com.example.callerannouncer.ui.announcer.callAnnuncer.CallAnnouncerActivity
import com.example.callerannouncer.ui.announcer.smsAnnuncer.SMSAnnouncerActivity
import com.example.callerannouncer.ui.announcer.whatsAppAnnouncer.WhatsAppAnnouncerActivity

import callbacks.ActivityPermissionCallback
import callbacks.SwitchPermissionCallback
import binding.ActivityBatteryAnnouncerBinding
import databinding.ActivityCallAnnouncerBinding
import databinding.ActivitySmsAnnouncerBinding
import databinding.ActivityWhatsAppAnnouncerBinding
import databinding.batteryAnnouncerSwitch
import databinding.callAnnouncerSwitch
import dialog.DialogHelper
import app.permission.PermissionUtils
import service.announce.RoleRequestHelper
import util.PreferenceWriter

/**
 * listenerId picks the branch and fixes what currentActivity and binding must be: 0 needs
 * BatteryAnnouncerActivity, 1 needs CallAnnouncerActivity, 2 needs SMSAnnouncerActivity, and any
 * other value needs WhatsAppAnnouncerActivity, each with its matching binding. A mismatched pair
 * throws ClassCastException on the first toggle.
 */
class AnnouncerSwitchListener(private val currentActivity:AppCompatActivity, private val binding:ViewDataBinding, private val listenerId:Int):CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (listenerId) {
            0 -> {
                val currentActivity = currentActivity as BatteryAnnouncerActivity
                val binding = binding as ActivityBatteryAnnouncerBinding
                if (isChecked) {
                    if (!PermissionUtils.isNotificationPermissionGranted(currentActivity.context)) {
                        // Setting isChecked on a CompoundButton calls its change listener again.
                        // If this listener is attached to that switch, it re-enters with isChecked
                        // false and takes the off path below.
                        binding.batteryAnnouncerSwitch.isChecked = false
                        // Request code 1 is delivered to the activity's
                        // onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(
                            currentActivity.activity,
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            1
                        )
                    } else {
                        currentActivity.viewModel.sharedPreferences.edit().putBoolean("batteryannounceractive", true).apply()
                        val filter = IntentFilter()
                        filter.addAction("android.intent.action.ACTION_POWER_CONNECTED")
                        filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED")
                        filter.addAction("android.intent.action.BATTERY_CHANGED")
                        val batteryReciver = BatteryReciver()
                        // The receiver is registered on the application context, not the activity.
                        // The instance is kept in batteryReceiver so that the off branch can
                        // unregister exactly this object.
                        currentActivity.applicationContext.registerReceiver(batteryReciver, filter)
                        currentActivity.batteryReceiver = batteryReciver
                    }
                } else {
                    PreferenceWriter.putBoolean(
                        currentActivity.viewModel.sharedPreferences,
                        "batteryannounceractive",
                        false
                    )
                    // unregisterReceiver throws IllegalArgumentException for a receiver that is
                    // not registered, so it is called only when one is stored. The field is then
                    // cleared so that a second off toggle skips the call.
                    if (currentActivity.batteryReceiver != null) {
                        currentActivity.applicationContext.unregisterReceiver(currentActivity.batteryReceiver)
                        currentActivity.batteryReceiver = null
                    }
                }
            }

            1 -> {
                val currentActivity = currentActivity as CallAnnouncerActivity
                val binding = binding as ActivityCallAnnouncerBinding
                // From Android Q the call announcer also needs the role checked through
                // RoleRequestHelper, and the !! throws if roleManager is null. There are three
                // outcomes: permissions and role both held, permissions held without the role, or
                // permissions missing, which falls through to the dialog at the end.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (PermissionUtils.hasAllPermissions(currentActivity.context) && RoleRequestHelper.isRoleHeld(
                            currentActivity.roleManager!!
                        )
                    ) {
                        // Even with the role held, a missing notification permission leaves the
                        // view model untouched. The follow-up is handed to
                        // SwitchPermissionCallback through a dialog.
                        if (!PermissionUtils.isNotificationPermissionGranted(currentActivity.context)) {
                            DialogHelper.showDialog(currentActivity.context,currentActivity.activity,currentActivity.resources.getString(R.string.notification_permission),currentActivity.resources.getString(R.string.permission_access_notification),SwitchPermissionCallback(0,binding,currentActivity))
                            return
                        }
                        // isChecked is passed as is, so this path handles both turning on and
                        // turning off.
                        currentActivity.viewModel.setAnnouncerActive(isChecked)
                        return
                    }

                    if (PermissionUtils.hasAllPermissions(currentActivity.context) && !RoleRequestHelper.isRoleHeld(
                            currentActivity.roleManager!!
                        )
                    ) {
                        // The switch is turned off before the role request launches. The outcome
                        // arrives in roleRequestLauncher's result callback.
                        binding.callAnnouncerSwitch.isChecked = false
                        currentActivity.roleRequestLauncher.launch(
                            RoleRequestHelper.createRoleRequestIntent(
                                currentActivity.roleManager!!
                            )
                        )
                        return
                    }
                } else {
                    if (PermissionUtils.hasAllPermissions(currentActivity.context)) {
                        currentActivity.viewModel.setAnnouncerActive(isChecked)
                        return
                    }
                }
                // This is reached when permissions are missing, whether the switch was turned on
                // or off. Both cases end with the switch unchecked and the permission dialog
                // shown.
                binding.callAnnouncerSwitch.isChecked = false
                currentActivity.showPermissionDialog(currentActivity.activity)

            }

            2 -> {
                val currentActivity = currentActivity as SMSAnnouncerActivity
                val binding = binding as ActivitySmsAnnouncerBinding
                // The SMS announcer needs two things in order. First the
                // isNotificationServiceRunning check must pass, and if it fails a dialog is shown
                // whose ActivityPermissionCallback gets id 1. Then POST_NOTIFICATIONS must be
                // granted. Both gates also apply when unchecking, so the off state is saved only
                // once both pass.
                if (!PermissionUtils.isNotificationServiceRunning(currentActivity.context)) {
                    binding.smsAnnouncerSwitch.isChecked = false
                    DialogHelper.showDialog(currentActivity.context,currentActivity.activity,currentActivity.resources.getString(R.string.notification_permission),currentActivity.resources.getString(R.string.permission_access_notification),ActivityPermissionCallback(currentActivity,1))

                } else {
                    if (!PermissionUtils.isNotificationPermissionGranted(currentActivity.context)) {
                        binding.smsAnnouncerSwitch.isChecked = false
                        ActivityCompat.requestPermissions(
                            currentActivity.activity,
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            1
                        )
                    } else {
                        // smsannounceractive is written only here, with the switch's new state.
                        PreferenceWriter.putBoolean(
                            currentActivity.viewModel.sharedPreferences,
                            "smsannounceractive",
                            isChecked
                        )
                    }
                }
            }

            else -> {
                val currentActivity = currentActivity as WhatsAppAnnouncerActivity
                val binding = binding as ActivityWhatsAppAnnouncerBinding
                // This uses the same two gates as the SMS branch, but the callback gets id 3 and
                // the flag socialannounceractive is written to viewModel.preferences rather than
                // sharedPreferences.
                if (!PermissionUtils.isNotificationServiceRunning(currentActivity.context)) {
                    binding.socialAnnouncerSwitch.isChecked = false
                    DialogHelper.showDialog(currentActivity.context,currentActivity.activity,currentActivity.resources.getString(R.string.notification_permission),currentActivity.resources.getString(R.string.permission_access_notification),ActivityPermissionCallback(currentActivity,3))
                } else {
                    if (!PermissionUtils.isNotificationPermissionGranted(currentActivity.context)) {
                        binding.socialAnnouncerSwitch.isChecked = false
                        ActivityCompat.requestPermissions(
                            currentActivity.activity,
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            1
                        )
                    } else {
                        PreferenceWriter.putBoolean(
                            currentActivity.viewModel.preferences,
                            "socialannounceractive",
                            isChecked
                        )
                    }
                }
            }

        }
    }

}
