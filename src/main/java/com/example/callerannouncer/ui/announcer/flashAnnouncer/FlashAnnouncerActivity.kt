/*
 * Shows the flash-alert settings screen and restores it from the view model's SharedPreferences.
 * Every seek bar and switch is loaded first, and the stored blink count and battery threshold are
 * shown as text. Only then are listener objects attached to react to user changes. Each ad slot
 * either reuses an ad already held in NativeAds or BannerAds, or starts a load whose callback is
 * told which slot it serves, or is hidden. When a permission request with one of the two known
 * request codes comes back granted, the shared DialogHolder dialog is dismissed.
 */
package com.example.callerannouncer.ui.announcer.flashAnnouncer

import app.ads.BannerAds
import app.ads.NativeAds
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.os.Build
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.example.callerannouncer.R
import app.feature.AppHelper
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityFlashAnnouncerBinding
import app.ui.dialog.DialogHolder
import ui.flashcontrols.AdLoadCallback
import ui.flashcontrols.FlashPermissionToggleListener
import ui.flashcontrols.FlashSeekBarListener
import ui.flashcontrols.FlashToggleListener

@AndroidEntryPoint
class FlashAnnouncerActivity : base.BaseActivity() {

    /**
     * Scoped to this activity through viewModels(), so the same instance survives configuration
     * changes. Here its only shown role is to hand out the injected SharedPreferences that back
     * every control on this screen.
     */
    val viewModel: FlashLightViewModel by viewModels()
    /**
     * Assigned at the start of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFlashAnnouncerBinding
    /**
     * Both activity and context are set to this activity in onCreate. They are used for the
     * network checks, the banner load and the finishing checks in onRequestPermissionsResult.
     */
    lateinit var activity: Activity
    lateinit var context: Context
    /**
     * Offset subtracted from the seek-bar maxima and from the stored battery value. At 0, a bar
     * position equals the stored number, e.g. a stored 5 puts the battery bar at 5.
     */
    private val defaultValue = 0
    private val batteryMax = 100 // Maximum battery value
    private val blinkMax = 5     // Maximum number of blinks
    /**
     * Compared against requestCode in onRequestPermissionsResult; a grant for it dismisses
     * DialogHolder.dialog.
     */
    private val overlayRequestCode = 678


    /**
     * Public, unlike overlayRequestCode, so code outside this class can issue a request whose
     * grant leads to the same dialog dismissal.
     */
    val phoneStateRequestCode = 6708

    @RequiresApi(Build.VERSION_CODES.M)
    private lateinit var cameraManager: CameraManager



    /**
     * Builds both summary labels from SharedPreferences rather than from the seek bars, so the
     * text shows what is stored. It uses the same defaults as onCreate, so with nothing stored the
     * labels read 5% and 3 Times.
     */
    private fun updateCardDescription() {
        // Battery threshold as a percentage
        val parsedBattery = viewModel.sharedPreferences.getInt("flash_battery_bleow", 5).toString()
        binding.batteryLevelText .text = "$parsedBattery%"

        // Number of blinks
        val blinkValue =
            viewModel.sharedPreferences.getInt("flash_blink_tone_duration", 3).toString()
        binding.blinkCountText .text = "$blinkValue Times"

    }

    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and makes it the content view; every binding access below depends on
        // this running first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_flash_announcer)
        // The warning for the deprecated statusBarColor setter is suppressed for this one
        // statement.
        @Suppress("DEPRECATION")
        window.statusBarColor = ContextCompat.getColor(this, R.color.slash_foreground)
        activity = this@FlashAnnouncerActivity
        context = this@FlashAnnouncerActivity
        cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager

        binding.apply {
            // Maxima are set before progress, and SeekBar clamps progress to 0..max. Since
            // defaultValue is 0, blinks range over 0..5 and the battery over 0..100.
            blinkCountSeekBar.max = blinkMax - defaultValue
            batteryLevelSeekBar.max = batteryMax - defaultValue


            blinkCountSeekBar.progress = viewModel.sharedPreferences.getInt("flash_blink_tone_duration", 3)
            batteryLevelSeekBar.progress =
                viewModel.sharedPreferences.getInt("flash_battery_bleow", 5) - defaultValue

            // Runs after progress is restored and before any listener is attached, so the labels
            // reflect the stored values.
            updateCardDescription()

            // All switch states are restored before any listener is attached below. Setting
            // isChecked while a listener is present would invoke it, so this order keeps
            // restoration from triggering the listeners.
            flashAnnouncerSwitch.isChecked =
                viewModel.sharedPreferences.getBoolean("flash_activate", false)
            flashSmsSwitch.isChecked =
                viewModel.sharedPreferences.getBoolean("flash_sms_activate", false)
            flashNotificationSwitch.isChecked =
                viewModel.sharedPreferences.getBoolean("flash_notification_activate", false)
            flashCallSwitch.isChecked =
                viewModel.sharedPreferences.getBoolean(
                    "flash_incoming_call_activate",
                    false
                )
            // Ringtone, vibration and mute default to on when nothing is stored, while the other
            // switches default to off.
            ringtoneSwitch.isChecked =
                viewModel.sharedPreferences.getBoolean("flash_ringtone_activate", true)
            vibrationSwitch.isChecked =
                viewModel.sharedPreferences.getBoolean("flash_vibration_active", true)
            muteSwitch.isChecked =
                viewModel.sharedPreferences.getBoolean("flash_mute_active", true)
            flashScreenOnSwitch.isChecked =
                viewModel.sharedPreferences.getBoolean("flash_scree_on_active", false)


            // Finishing the activity is the back card's only action.
            backCard.setOnClickListener {
                finish()
            }
            // Each seek-bar listener gets the binding, this activity and a type constant that
            // tells it which setting the bar controls.
            blinkCountSeekBar.setOnSeekBarChangeListener(
                FlashSeekBarListener(FlashSeekBarListener.TYPE_BLINK_TONE, binding, this@FlashAnnouncerActivity)
            )
            batteryLevelSeekBar.setOnSeekBarChangeListener(
                FlashSeekBarListener(FlashSeekBarListener.TYPE_BATTERY_LEVEL, binding, this@FlashAnnouncerActivity)
            )

            // The main, ringtone, vibration, mute and screen-on switches use FlashToggleListener,
            // which gets no binding. The SMS, notification and incoming-call switches use
            // FlashPermissionToggleListener, which does get the binding.
            flashAnnouncerSwitch.setOnCheckedChangeListener(FlashToggleListener(this@FlashAnnouncerActivity, FlashToggleListener.TYPE_MAIN))
            flashSmsSwitch.setOnCheckedChangeListener(
                FlashPermissionToggleListener(FlashPermissionToggleListener.TYPE_SMS, binding, this@FlashAnnouncerActivity)
            )
            flashNotificationSwitch.setOnCheckedChangeListener(
                FlashPermissionToggleListener(FlashPermissionToggleListener.TYPE_NOTIFICATION, binding, this@FlashAnnouncerActivity)
            )
            flashCallSwitch.setOnCheckedChangeListener(
                FlashPermissionToggleListener(FlashPermissionToggleListener.TYPE_INCOMING_CALL, binding, this@FlashAnnouncerActivity)
            )

            ringtoneSwitch.setOnCheckedChangeListener(FlashToggleListener(this@FlashAnnouncerActivity, FlashToggleListener.TYPE_RINGTONE))

            vibrationSwitch.setOnCheckedChangeListener(FlashToggleListener(this@FlashAnnouncerActivity, FlashToggleListener.TYPE_VIBRATION))
            muteSwitch.setOnCheckedChangeListener(FlashToggleListener(this@FlashAnnouncerActivity, FlashToggleListener.TYPE_MUTE))
            flashScreenOnSwitch.setOnCheckedChangeListener(FlashToggleListener(this@FlashAnnouncerActivity, FlashToggleListener.TYPE_SCREEN_ON))
        }
        // The native ad shows only when online, not premium, and the flag is set. A cached flashAnnouncerAd
        // is reused. Otherwise the callback with index 1 handles the loaded ad, and the layout
        // keeps its XML visibility meanwhile.
        if (AppHelper.isNetworkAvailable(context) && !AppHelper.isPremiumUnlocked && AppHelper.showRewarded) {
            val adId = AppHelper.splashAdId
            val adView = NativeAds.flashAnnouncerAd
            if (adView == null) {
                NativeAds.loadNativeAd(this, adId, AdLoadCallback(this@FlashAnnouncerActivity, 1))
            } else {
                binding.nativeAdLayout.visibility = View.VISIBLE
                NativeAds.inflateCompactAd(this, adView, binding.nativeAdLayout)
            }
        } else {
            binding.nativeAdLayout.visibility = View.GONE
        }
        // Banner gating uses the showOnboarding flag instead of the native ad's flag. An already
        // loaded BannerAds.sideBanner is reused; otherwise the load result goes to the callback
        // with index 0.
        if (AppHelper.isNetworkAvailable(context) && !AppHelper.isPremiumUnlocked && AppHelper.showOnboarding) {
            val adId = AppHelper.homeNativeId
            if (BannerAds.sideBanner == null) {
                BannerAds.loadBanner(activity, adId, AdLoadCallback(this@FlashAnnouncerActivity, 0))
            } else {
                binding.bannerAdLayout.visibility = View.VISIBLE
                BannerAds.attachBanner(binding.bannerAdLayout, BannerAds.sideBanner!!)
            }
        } else {
            binding.bannerAdLayout.visibility = View.GONE
        }


    }

    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("NewApi")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both request codes lead to the same dismissal. The overlay branch checks for a grant
        // inside, while the phone-state branch checks it in the else-if condition.
        if (requestCode == overlayRequestCode) {
            // Only the first result is checked. An
            // empty array means the request was interrupted.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Dismissing a dialog tied to a finishing or destroyed activity can throw, so this
                // guard and the catch below both cover that case.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    if (DialogHolder.dialog != null) {
                        try {
                            DialogHolder.dialog!!.dismiss()
                        } catch (e: java.lang.Exception) {
                            // If dismiss throws, the shared reference is cleared; after a
                            // successful dismiss the reference is left as it is.
                            DialogHolder.dialog = null
                        }
                    }
                }
            }

        } else if (requestCode == phoneStateRequestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (DialogHolder.dialog != null) {
                    try {
                        DialogHolder.dialog!!.dismiss()
                    } catch (e: java.lang.Exception) {
                        DialogHolder.dialog = null
                    }
                }
            }
        }
    }

}
