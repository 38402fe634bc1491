/*
 * Shows the settings screen. It sets the layout and status bar colour, wires five cards to
 * SettingClickListener with indexes from 0 to 4, and fills the version label with a fixed string.
 */
package com.example.callerannouncer.ui.setting

import app.ui.binding.ActivitySettingBinding
import app.settings.SettingClickListener
import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.example.callerannouncer.R
import androidx.core.content.ContextCompat

class SettingActivity : BaseActivity() {

    // region properties
    lateinit var binding: ActivitySettingBinding
    lateinit var context: Context
    // endregion

    companion object {
        const val REQUEST_CODE = 0
    }

    // region onCreate
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val binding_ = DataBindingUtil.setContentView<ActivitySettingBinding>(
            this,
            R.layout.activity_setting
        )
        // Assigned right after inflation so later code can use the lateinit field.
        binding = binding_
        window.statusBarColor = ContextCompat.getColor(this, R.color.background)
        context = this
        // One listener class for every card; the index argument tells them apart.
        binding.firstOption.setOnClickListener(SettingClickListener(this, 0))
        binding.shareCard.setOnClickListener(SettingClickListener(this, 1))
        binding.rateUsCard.setOnClickListener(SettingClickListener(this, 2))
        binding.feedbackCard.setOnClickListener(SettingClickListener(this, 3))
        binding.premiumCard.setOnClickListener(SettingClickListener(this, 4))

        // A literal, so it does not follow the build's version name and needs a manual change on
        // each release.
        binding.versionText.text = "1.0.20"
    }
    // endregion
}
