/*
 * Shows the SMS announcer settings: delay and repeat seek bars, feature switches, and the text
 * spoken before and after the message, all loaded from the view model's SharedPreferences before
 * any listener is attached. The save button writes the switches and both texts back. Separately,
 * each seek bar and switch has its own listener, which gets this activity, sometimes the binding,
 * and an index naming the setting. The test button writes a fixed set of defaults and pushes them
 * back into every control. Banner and native ad slots are filled from an ad already held, loaded
 * through AdLoadListener, or hidden.
 */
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

    /**
     * Scoped to this activity through viewModels(); it supplies the SharedPreferences that every
     * read and write on this screen goes through.
     */
    val viewModel: SMSAnnouncerViewModel by viewModels()
    lateinit var binding: ActivitySMSAnnouncerBinding
    lateinit var activity: Activity
    lateinit var context: Context
    /**
     * At 0 the offset leaves seek-bar positions equal to the stored values, so the delay spans
     * 0..8 and repeats span 0..5.
     */
    private val defaultValue = 0
    private val delayMax = 8 // Maximum announce delay in seconds
    private val repeatMax = 5     // Maximum number of repetitions

    /**
     * Reads the stored delay and repeat counts rather than the seek-bar positions, with the same
     * default of 2 as onCreate, so an empty store shows 2 Sec and 2 Times. It is called on load,
     * on reset and on save.
     */
    private fun updateCardDescription() {
        // Announce delay in seconds
        val delayValue =
            viewModel.sharedPreferences.getInt("smsdelayannounce", 2).toString()
        binding.delayValueText.text = "$delayValue Sec"

        // Number of repetitions
        val repeatValue =
            viewModel.sharedPreferences.getInt("smsrepatedannounce", 2).toString()
        binding.repeatValueText.text = "$repeatValue Times"

    }

    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Every binding access below depends on this inflation running first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smsannouncer)
        @Suppress("DEPRECATION")
        window.statusBarColor = ContextCompat.getColor(this, R.color.slash_foreground)
        activity = this@SMSAnnouncerActivity
        context = this@SMSAnnouncerActivity

        binding.apply {
            // Max is set before progress, and SeekBar clamps progress to 0..max; e.g. the default
            // delay of 2 places the bar at 2 of 8.
            smsDelaySeekBar.max = delayMax - defaultValue
            smsRepeatSeekBar.max = repeatMax - defaultValue


            smsDelaySeekBar.progress = viewModel.sharedPreferences.getInt("smsdelayannounce", 2)
            smsRepeatSeekBar.progress = viewModel.sharedPreferences.getInt("smsrepatedannounce",2) - defaultValue

            updateCardDescription()

            // Switches are restored before listeners exist below, so assigning isChecked here
            // invokes no listener.
            smsAnnouncerSwitch.isChecked = viewModel.sharedPreferences.getBoolean("smsannounceractive", false)
            smsTitleSwitch.isChecked = viewModel.sharedPreferences.getBoolean("smsmessagetitle", true)
            smsContentSwitch.isChecked = viewModel.sharedPreferences.getBoolean("smsmessagecontent", true)
            ringtoneSwitch.isChecked = viewModel.sharedPreferences.getBoolean("sms_ringtone_activate", true)
            vibrationSwitch.isChecked = viewModel.sharedPreferences.getBoolean("sms_vibration_active", true)
            muteSwitch.isChecked = viewModel.sharedPreferences.getBoolean("sms_mute_active", true)

            // getString is given a non-null default, so it yields either the stored text or the
            // default phrase.
            beforeText.setText(viewModel.sharedPreferences.getString("sms_before_text", "You have a new message from").toString())
            afterText.setText(viewModel.sharedPreferences.getString("sms_after_text", "and the message is").toString())



            backCard.setOnClickListener {
                finish()
            }
            // Restores defaults, writing each key through its own editor. Because apply updates
            // the in-memory values at once, the reads below already see the new values even before
            // the disk writes finish.
            testButton.setOnClickListener {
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

                beforeText.setText(viewModel.sharedPreferences.getString("sms_before_text", "You have a new message from"))
                afterText.setText(viewModel.sharedPreferences.getString("sms_after_text", "and the message is"))

                // Listeners are attached by now, so each progress or checked-state change made
                // here invokes the matching seek-bar or switch listener.
                smsDelaySeekBar.progress = viewModel.sharedPreferences.getInt("smsdelayannounce", 2)
                smsRepeatSeekBar.progress = viewModel.sharedPreferences.getInt("smsrepatedannounce",2)

                smsAnnouncerSwitch.isChecked = viewModel.sharedPreferences.getBoolean("smsannounceractive", false)
                smsTitleSwitch.isChecked = viewModel.sharedPreferences.getBoolean("smsmessagetitle", true)
                smsContentSwitch.isChecked = viewModel.sharedPreferences.getBoolean("smsmessagecontent", true)
                ringtoneSwitch.isChecked = viewModel.sharedPreferences.getBoolean("sms_ringtone_activate", true)
                vibrationSwitch.isChecked = viewModel.sharedPreferences.getBoolean("sms_vibration_active", true)
                muteSwitch.isChecked = viewModel.sharedPreferences.getBoolean("sms_mute_active", true)

                // The labels are refreshed last, so they show the defaults just stored: 2 Sec and
                // 2 Times.
                updateCardDescription()
                Toast.makeText(activity,"Reset Success!",Toast.LENGTH_SHORT).show()
            }
            // Persists both texts and all six switch states but not the seek-bar values.
            // updateCardDescription then shows whatever delay and repeat counts are already
            // stored.
            saveButton.setOnClickListener {
                viewModel.sharedPreferences.edit().putString("sms_before_text", beforeText.text.toString()).apply()
                viewModel.sharedPreferences.edit().putString("sms_after_text", afterText.text.toString()).apply()
                viewModel.sharedPreferences.edit().putBoolean("smsannounceractive", smsAnnouncerSwitch.isChecked).apply()
                viewModel.sharedPreferences.edit().putBoolean("smsmessagecontent", smsContentSwitch.isChecked).apply()
                viewModel.sharedPreferences.edit().putBoolean("smsmessagetitle", smsTitleSwitch.isChecked).apply()
                viewModel.sharedPreferences.edit().putBoolean("sms_ringtone_activate", ringtoneSwitch.isChecked).apply()
                viewModel.sharedPreferences.edit().putBoolean("sms_vibration_active", vibrationSwitch.isChecked).apply()
                viewModel.sharedPreferences.edit().putBoolean("sms_mute_active", muteSwitch.isChecked).apply()

                updateCardDescription()

            }

            // Indices 0 and 1 tell the shared listener class whether the bar sets the delay or the
            // repeat count.
            smsDelaySeekBar.setOnSeekBarChangeListener(AnnouncerSeekBarListener(binding, this@SMSAnnouncerActivity, 0))

            smsRepeatSeekBar.setOnSeekBarChangeListener(AnnouncerSeekBarListener(binding, this@SMSAnnouncerActivity, 1))

            // The main switch uses AnnouncerSwitchListener with the binding and index 2. The other
            // switches share AnnouncerToggleListener with indices 0 to 4, in the order title,
            // content, ringtone, vibration, mute.
            smsAnnouncerSwitch.setOnCheckedChangeListener(AnnouncerSwitchListener(this@SMSAnnouncerActivity,binding, 2))
            smsTitleSwitch.setOnCheckedChangeListener(AnnouncerToggleListener(this@SMSAnnouncerActivity, 0))

            smsContentSwitch.setOnCheckedChangeListener(AnnouncerToggleListener(this@SMSAnnouncerActivity, 1))

            ringtoneSwitch.setOnCheckedChangeListener(AnnouncerToggleListener(this@SMSAnnouncerActivity, 2))
            vibrationSwitch.setOnCheckedChangeListener(AnnouncerToggleListener(this@SMSAnnouncerActivity, 3))
            muteSwitch.setOnCheckedChangeListener(AnnouncerToggleListener(this@SMSAnnouncerActivity, 4))



        }
        // The banner shows only when online, not premium, and showSplash is set. An already loaded
        // BannerAds.centerBanner is attached; otherwise the load goes out with AdLoadListener
        // index 0, and the layout keeps its XML visibility until then.
        if (AppHelper.isNetworkAvailable(context) && !AppHelper.isPremiumUnlocked && AppHelper.showSplash) {
            val adId = AppHelper.splashBannerId
            if (BannerAds.centerBanner == null) {
                BannerAds.loadBanner(activity, adId, AdLoadListener(this@SMSAnnouncerActivity, 0))
            } else {
                binding.bannerAdLayout.visibility = View.VISIBLE
                BannerAds.attachBanner(binding.bannerAdLayout, BannerAds.centerBanner!!)
            }
        } else {
            // GONE removes the slot from the layout whenever any of the three conditions fails.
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
