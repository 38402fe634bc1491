/*
 * Screen for editing the social announcer settings, which are stored in the SharedPreferences
 * supplied by SocialAnnouncerViewModel. onCreate first copies the stored values into two seek
 * bars, six switches and two text fields. Only after that does it attach listeners, each of which
 * writes every change straight back under the same key. The seek bars count from zero while the
 * stored values count from one, so progress is shifted by one in both directions. Banner and
 * native ad slots are shown or hidden by shared flags, and ads already cached in BannerAds and
 * NativeAds are reused before a new one is loaded.
 */
package com.example.callerannouncer.ui.announcer.whatsAppAnnouncer

import app.ads.BannerAds
import app.ads.NativeAds

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import app.ui.listeners2.ActionClickListener

import com.example.callerannouncer.R.color
import com.example.callerannouncer.R.layout

import common.*

import dagger.hilt.android.AndroidEntryPoint

import com.google.android.gms.ads.nativead.NativeAd
import databinding.ActivityWhatsAppAnnouncerBinding

@AndroidEntryPoint
class WhatsAppAnnouncerActivity : base.BaseActivity() {
    lateinit var binding : ActivityWhatsAppAnnouncerBinding
    lateinit var context: Context
    lateinit var activity: Activity
    val viewModel: SocialAnnouncerViewModel by viewModels()
    /**
     * Upper bound of the delay seek bar, so progress runs 0..8 and the stored delay runs 1..9
     * seconds.
     */
    private val maxDelay = 8
    /**
     * Upper bound of the repeat seek bar, so progress runs 0..5 and the stored repeat count runs
     * 1..6.
     */
    private val maxRepeat = 5
    @SuppressLint("SuspiciousIndentation")
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, layout.activity_whats_app_announcer)
        this.window.statusBarColor = ContextCompat.getColor(this, color.firebase_blue)
        this.activity = this
        this.context = this
        //* Sets-UP-SeekBar *//
        this.binding.socialDelaySeekBar.max = this.maxDelay
        this.binding.socialRepeatSeekBar.max = this.maxRepeat
        //* Sets-UP-SeekBar-Progress *//
        this.binding.socialDelaySeekBar.progress = viewModel.preferences.getInt("socialdelayannounce", 2) - 1
        this.binding.socialRepeatSeekBar.progress = viewModel.preferences.getInt("socialrepatedannounce", 2) - 1
        //* Sets-UP-Delay-Value *//
        binding.delayValueText.text = "${viewModel.preferences.getInt("socialdelayannounce",2)} Sec"
        //* Sets-UP-Repeat-Value *//
        binding.repeatValueText.text = "${viewModel.preferences.getInt("socialrepatedannounce",2)} Times"
        //* Sets-UP-WhatsApp-Active *//
        binding.socialAnnouncerSwitch.isChecked= viewModel.preferences.getBoolean("socialannounceractive",false)
        // The switches are set here, before their listeners are attached further down, so
        // restoring their state does not trigger a write.
        binding.messageAnnounceSwitch.isChecked= viewModel.preferences.getBoolean("whatsappmessageannounceactive",true)
        binding.callerNameSwitch.isChecked= viewModel.preferences.getBoolean("whatsappcallernameactive",true)
        binding.ringtoneSwitch.isChecked= viewModel.preferences.getBoolean("social_ringtone_activate",true)
        binding.vibrationSwitch.isChecked= viewModel.preferences.getBoolean("social_vibration_active",true)
        binding.muteSwitch.isChecked= viewModel.preferences.getBoolean("social_mute_active",true)
        binding.beforeText.setText(viewModel.preferences.getString("social_before_text", "You have a new message from").toString())
        binding.afterText.setText(viewModel.preferences.getString("social_after_text", "and the message is").toString())
        // Saves the two texts above.
        binding.saveButton.setOnClickListener(ActionClickListener(2, binding, this))
        binding.voiceLessonButton.setOnClickListener{this.launchVoiceLessonScreen()}
        binding.accessibilityButton.setOnClickListener{this.openAccessiblity()}
        // The test call reads its repeat count and words from the call announcer's keys; the
        // stored values are put back once it has read them. The activity then finishes.
        binding.testButton.setOnClickListener{
            // If the key was absent, the default of 3 is read here and is written back as a real
            // value during the restore.
            val savedRepeat = viewModel.preferences.getInt(Keys.CALL_ANNOUNCER_REPATED, 3)
            val savedWords = viewModel.preferences.getString(Keys.CALL_ANNOUNCEMENT_WORDS, null)
            // The core-ktx edit block applies changes asynchronously by default, but the in-memory
            // values update at once.
            viewModel.preferences.edit { putInt(Keys.CALL_ANNOUNCER_REPATED,1) }
            viewModel.preferences.edit { putString(Keys.CALL_ANNOUNCEMENT_WORDS, "This Option is unavailable at the moment.") }
            Toast.makeText(context, "Test call in progress.", Toast.LENGTH_SHORT).show()
            onGoingCall(context)
            // If no words were stored, putString with null removes the key, which leaves it absent
            // as it was before.
            viewModel.preferences.edit { putInt(Keys.CALL_ANNOUNCER_REPATED, savedRepeat); putString(Keys.CALL_ANNOUNCEMENT_WORDS, savedWords) }
            activity.finish()
        }
        // SeekBar Delay listener
        binding.socialDelaySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires for programmatic changes as well as touches, because fromUser is ignored. For
            // example, progress 3 shows "4 Sec" and stores 4.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.delayValueText.text = "${progress+1} Sec"
                viewModel.preferences.edit { putInt("socialdelayannounce",progress+1 )}
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // SeekBar Repeat listener
        binding.socialRepeatSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Same one-based mapping as the delay bar: progress 0 stores and shows 1 time, and
            // progress 5 stores 6.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.repeatValueText.text = "${progress+1} Times"
                viewModel.preferences.edit { putInt("socialrepatedannounce",progress+1 )}
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Each switch persists its new state on every toggle, with no separate save step.
        binding.socialAnnouncerSwitch.setOnCheckedChangeListener {_, isChecked ->
            viewModel.preferences.edit { putBoolean("socialannounceractive",isChecked)  }
        }
        binding.messageAnnounceSwitch.setOnCheckedChangeListener {_, isChecked ->
            viewModel.preferences.edit { putBoolean("whatsappmessageannounceactive",isChecked)  }
        }
        binding.callerNameSwitch.setOnCheckedChangeListener {_, isChecked ->
            viewModel.preferences.edit { putBoolean("whatsappcallernameactive",isChecked)  }
        }
        binding.ringtoneSwitch.setOnCheckedChangeListener {_, isChecked ->
            viewModel.preferences.edit { putBoolean("social_ringtone_activate",isChecked)  }
        }
        binding.vibrationSwitch.setOnCheckedChangeListener {_, isChecked ->
            viewModel.preferences.edit { putBoolean("social_vibration_active",isChecked)  }
        }
        binding.muteSwitch.setOnCheckedChangeListener {_, isChecked ->
            viewModel.preferences.edit { putBoolean("social_mute_active",isChecked)  }
        }
        // Banner
        when(shouldShowAds(context) && !IsInAppUpdate && ShouldBannerAdsVisible){
            true -> {
                when(BannerAds.bannerView){
                    null->{
                        // When no banner is cached, the slot becomes visible only inside the load
                        // callback, so it stays in its layout state until an ad arrives.
                        BannerAds.getBanner(activity, BANNER_ID_ANNOUNCER){binding.bannerAdLayout.visibility = View.VISIBLE
                            BannerAds.showBanner(binding.bannerAdLayout,it)}
                    }else -> {
                    // A banner cached in BannerAds.bannerView is shown at once without loading a
                    // new one.
                    binding.bannerAdLayout.visibility = View.VISIBLE
                    BannerAds.showBanner(binding.bannerAdLayout,BannerAds.bannerView!!)
                }
                }
            }else -> binding.bannerAdLayout.visibility = View.GONE
        }
        // Native
        when(shouldShowAds(context) && !IsInAppUpdate && AnnouncerNativeActive){
            true -> {
                // A native ad cached in NativeAds.socialAnnouncerAd is shown. Otherwise the loaded
                // one is stored there first; a failed load shows nothing.
                when(NativeAds.socialAnnouncerAd){
                    null->{
                        NativeAds.loadNativeAd(activity, NATIVE_ID_ANNOUNCER){NativeAds.socialAnnouncerAd = it as? NativeAd ?: return@loadNativeAd null
                            binding.nativeAdLayout.visibility = View.VISIBLE
                            // The !! refers to the value assigned on the line above, which the
                            // cast has already shown to be a NativeAd.
                            NativeAds.inflateCompactAd(activity,NativeAds.socialAnnouncerAd!!,binding.nativeAdLayout)}
                    }else -> {
                    // The cached ad is inflated straight away, with no new request.
                    binding.nativeAdLayout.visibility = View.VISIBLE
                    NativeAds.inflateCompactAd(activity,NativeAds.socialAnnouncerAd!!,binding.nativeAdLayout)
                }
                }
            }else -> binding.nativeAdLayout.visibility = View.GONE
        }
    }
}
