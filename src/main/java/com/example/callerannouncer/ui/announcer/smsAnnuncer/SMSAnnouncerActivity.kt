package com.example.callerannouncer.ui.announcer.smsAnnuncer

import app.ads.BannerAds
import app.ads.NativeAds
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.example.callerannouncer.R
import app.feature.AppHelper
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivitySMSAnnouncerBinding
import listeners.AnnouncerSwitchListener
import smscontrols.AdLoadListener
import smscontrols.AnnouncerSeekBarListener
import smscontrols.AnnouncerToggleListener

@AndroidEntryPoint
class SMSAnnouncerActivity : base.BaseActivity() {

    val viewModel: SMSAnnouncerViewModel by viewModels()
    lateinit var binding: ActivitySMSAnnouncerBinding
    lateinit var activity: Activity
    lateinit var context: Context
    private val defaultValue = 0
    /**
     * Delay seek bar range is 0..8 seconds.
     */
    private val delayMax = 8 // Maximum announce delay in seconds
    /**
     * Repeat seek bar range is 0..5.
     */
    private val repeatMax = 5     // Maximum number of repetitions

    /**
     * Defaults must match onCreate and the reset handler. With nothing stored, the labels show "2
     * Sec" and "2 Times".
     */
    private fun updateCardDescription() {
        // Announce delay in seconds
        val delayValue =
            viewModel.sharedPreferences.getInt("smsdelayannounce", 2).toString()
        binding.titleText.text = "$delayValue Sec"

        // Number of repetitions
        val repeatValue =
            viewModel.sharedPreferences.getInt("smsrepatedannounce", 2).toString()
        binding.summaryText.text = "$repeatValue Times"

    }

    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smsannouncer)
        @Suppress("DEPRECATION")
        window.statusBarColor = ContextCompat.getColor(this, R.color.slash_foreground)
        activity = this@SMSAnnouncerActivity
        context = this@SMSAnnouncerActivity

        binding.apply {
            // Max is set before progress so stored values are not clamped to SeekBar's default max
            // of 100.
            volumeSeekBar.max = delayMax - defaultValue
            brightnessSeekBar.max = repeatMax - defaultValue


            volumeSeekBar.progress = viewModel.sharedPreferences.getInt("smsdelayannounce", 2)
            brightnessSeekBar.progress = viewModel.sharedPreferences.getInt("smsrepatedannounce",2) - defaultValue

            updateCardDescription()

            // Switches are restored before listeners are attached below, so restoring fires no
            // callbacks.
            darkModeSwitch.isChecked = viewModel.sharedPreferences.getBoolean("smsannounceractive", false)
            vibrateSwitch.isChecked = viewModel.sharedPreferences.getBoolean("smsmessagetitle", true)
            notifySwitch.isChecked = viewModel.sharedPreferences.getBoolean("smsmessagecontent", true)
            wifiSwitch.isChecked = viewModel.sharedPreferences.getBoolean("sms_ringtone_activate", true)
            autoSwitch.isChecked = viewModel.sharedPreferences.getBoolean("sms_vibration_active", true)
            enableSwitch.isChecked = viewModel.sharedPreferences.getBoolean("sms_mute_active", true)

            // The default phrases here must match those written by the reset handler.
            valueInput.setText(viewModel.sharedPreferences.getString("sms_before_text", "You have a new message from").toString())
            nameInput.setText(viewModel.sharedPreferences.getString("sms_after_text", "and the message is").toString())



            contentCard.setOnClickListener {
                finish()
            }
            // Each edit().apply() updates the in-memory preferences at once, so the reads further
            // down already see the new values.
            resetButton.setOnClickListener {
                viewModel.sharedPreferences.edit()
                    .putString("sms_before_text", "You have a new message from").apply()
                viewModel.sharedPreferences.edit()
                    .putString("sms_after_text", "and the message is").apply()
                viewModel.sharedPreferences.edit().putInt("smsrepatedannounce", 2).apply()
                viewModel.sharedPreferences.edit().putInt("smsdelayannounce", 2).apply()
                viewModel.sharedPreferences.edit().putBoolean("smsannounceractive", false).apply()
                viewModel.sharedPreferences.edit().putBoolean("smsmessagetitle", true).apply()
                viewModel.sharedPreferences.edit().putBoolean("smsmessagecontent", true).apply()
                viewModel.sharedPreferences.edit().putBoolean("sms_ringtone_activate", true).apply()
                viewModel.sharedPreferences.edit().putBoolean("sms_vibration_active", true).apply()
                viewModel.sharedPreferences.edit().putBoolean("sms_mute_active", true).apply()
                viewModel.sharedPreferences.edit().putBoolean("smsannounceractive", false).apply()

                valueInput.setText(viewModel.sharedPreferences.getString("sms_before_text", "You have a new message from"))
                nameInput.setText(viewModel.sharedPreferences.getString("sms_after_text", "and the message is"))

                // Listeners are attached by the time this runs. Setting progress or isChecked to a
                // different value here fires their callbacks.
                volumeSeekBar.progress = viewModel.sharedPreferences.getInt("smsdelayannounce", 2)
                brightnessSeekBar.progress = viewModel.sharedPreferences.getInt("smsrepatedannounce",2)

                darkModeSwitch.isChecked = viewModel.sharedPreferences.getBoolean("smsannounceractive", false)
                vibrateSwitch.isChecked = viewModel.sharedPreferences.getBoolean("smsmessagetitle", true)
                notifySwitch.isChecked = viewModel.sharedPreferences.getBoolean("smsmessagecontent", true)
                wifiSwitch.isChecked = viewModel.sharedPreferences.getBoolean("sms_ringtone_activate", true)
                autoSwitch.isChecked = viewModel.sharedPreferences.getBoolean("sms_vibration_active", true)
                enableSwitch.isChecked = viewModel.sharedPreferences.getBoolean("sms_mute_active", true)

                updateCardDescription()
                // Shown after the labels reflect the reset values.
                Toast.makeText(activity,"Reset Success!",Toast.LENGTH_SHORT).show()
            }
            // Persists the two texts and the switch states. Seek bar values are not written here.
            saveButton.setOnClickListener {
                viewModel.sharedPreferences.edit().putString("sms_before_text", valueInput.text.toString()).apply()
                viewModel.sharedPreferences.edit().putString("sms_after_text", nameInput.text.toString()).apply()
                viewModel.sharedPreferences.edit().putBoolean("smsannounceractive", darkModeSwitch.isChecked).apply()
                viewModel.sharedPreferences.edit().putBoolean("smsmessagecontent", notifySwitch.isChecked).apply()
                viewModel.sharedPreferences.edit().putBoolean("smsmessagetitle", vibrateSwitch.isChecked).apply()
                viewModel.sharedPreferences.edit().putBoolean("sms_ringtone_activate", wifiSwitch.isChecked).apply()
                viewModel.sharedPreferences.edit().putBoolean("sms_vibration_active", autoSwitch.isChecked).apply()
                viewModel.sharedPreferences.edit().putBoolean("sms_mute_active", enableSwitch.isChecked).apply()

                // Refreshes the labels from storage. Seek bar changes reach them only once stored
                // elsewhere.
                updateCardDescription()

            }

            // The index selects the seek bar: 0 for delay, 1 for repeats.
            volumeSeekBar.setOnSeekBarChangeListener(AnnouncerSeekBarListener(binding, this@SMSAnnouncerActivity, 0))

            brightnessSeekBar.setOnSeekBarChangeListener(AnnouncerSeekBarListener(binding, this@SMSAnnouncerActivity, 1))

            // This switch alone gets the binding-aware listener, with index 2.
            darkModeSwitch.setOnCheckedChangeListener(AnnouncerSwitchListener(this@SMSAnnouncerActivity,binding, 2))
            // Toggle listener indices 0..4 identify the switch inside the shared listener.
            vibrateSwitch.setOnCheckedChangeListener(AnnouncerToggleListener(this@SMSAnnouncerActivity, 0))

            notifySwitch.setOnCheckedChangeListener(AnnouncerToggleListener(this@SMSAnnouncerActivity, 1))

            wifiSwitch.setOnCheckedChangeListener(AnnouncerToggleListener(this@SMSAnnouncerActivity, 2))
            autoSwitch.setOnCheckedChangeListener(AnnouncerToggleListener(this@SMSAnnouncerActivity, 3))
            enableSwitch.setOnCheckedChangeListener(AnnouncerToggleListener(this@SMSAnnouncerActivity, 4))



        }
        // The banner shows only when online, not premium, and showSplash is set. A cached
        // centerBanner is reused. Otherwise the callback with index 0 handles the load.
        if (AppHelper.isNetworkAvailable(context) && !AppHelper.isPremiumUnlocked && AppHelper.showSplash) {
            val adId = AppHelper.splashBannerId
            if (BannerAds.centerBanner == null) {
                BannerAds.loadBanner(activity, adId, AdLoadListener(this@SMSAnnouncerActivity, 0))
            } else {
                binding.bannerAdLayout.visibility = View.VISIBLE
                BannerAds.attachBanner(binding.bannerAdLayout, BannerAds.centerBanner!!)
            }
        } else {
            binding.bannerAdLayout.visibility = View.GONE
        }
        // Same gating for the native ad. A cached smsAnnouncerAd is inflated. Otherwise the callback with
        // index 1 handles the load.
        if (AppHelper.isNetworkAvailable(context) && !AppHelper.isPremiumUnlocked && AppHelper.showNative) {
            val adId = AppHelper.policyNativeAdId
            val adView = NativeAds.smsAnnouncerAd
            if (adView == null) {
                NativeAds.loadNativeAd(
                    this,
                    adId,
                    AdLoadListener(this@SMSAnnouncerActivity, 1)
                )
            } else {
                binding.nativeAdLayout.visibility = View.VISIBLE
                NativeAds.inflateCompactAd(this, adView, binding.nativeAdLayout)
            }
        } else {
            binding.nativeAdLayout.visibility = View.GONE
        }


    }


}
