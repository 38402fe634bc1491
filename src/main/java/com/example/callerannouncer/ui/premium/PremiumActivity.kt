/*
 * Shows the premium purchase screen in fullscreen, with a loading dialog shown while a
 * PurchaseHelper connects to billing through an AdResultHandler. Six option views each get a
 * PremiumClickListener carrying their index from 0 to 5. Four coroutines on lifecycleScope collect
 * plus, six-month and yearly prices and billing messages, and end when the activity is destroyed.
 * PremiumClickListener reaches the views through getBinding, and the two colour helpers restyle
 * option labels. Back presses are routed to BackPressCallback.
 */
package com.example.callerannouncer.ui.premium

import app.ui.binding.DetailBindingBase
import app.billing.AdResultHandler
import app.billing.BillingMessageCollector
import app.billing.HideStatusBarListener
import app.billing.PlusPriceCollector
import app.billing.PremiumClickListener
import app.billing.PurchaseHelper
import app.billing.SixMonthPriceCollector
import app.billing.YearlyPriceCollector
import app.menu.click.BackPressCallback
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.example.callerannouncer.R
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialog.DialogHolder

class PremiumActivity : BaseActivity() {

    // region properties
    lateinit var binding: DetailBindingBase
    lateinit var purchaseHelper: PurchaseHelper
    lateinit var activity: Activity
    lateinit var context: Context
    /**
     * Starts as the yearly product id and is held in a var, so it can be reassigned.
     */
    var productId = "yearlyadsfree"
    // endregion


    companion object {
        const val REQUEST_CODE = 0
    }

    // region onCreate
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // From API 30 on, FLAG_FULLSCREEN is deprecated, so newer devices hide the status bar
        // through an insets listener instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.setOnApplyWindowInsetsListener(
                HideStatusBarListener(this, 0)
            )
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_premium
            )
        activity = this
        context = this

        // Shown before the billing connection starts, so the dialog covers the connection attempt.
        DialogHolder.showLoading(context, activity)
        purchaseHelper = PurchaseHelper(
            context
        )
        purchaseHelper.startConnection(
            AdResultHandler(this, 2)
        )
        // Each option gets the same listener class; only the index argument differs.
        binding.firstOption.setOnClickListener(
            PremiumClickListener(this, 0)
        )
        binding.secondOption.setOnClickListener(
            PremiumClickListener(this, 1)
        )
        binding.thirdOption.setOnClickListener(
            PremiumClickListener(this, 2)
        )
        binding.fourthOption.setOnClickListener(
            PremiumClickListener(this, 3)
        )
        binding.fifthOption.setOnClickListener(
            PremiumClickListener(this, 4)
        )
        binding.sixthOption.setOnClickListener(
            PremiumClickListener(this, 5)
        )
        // The first three selected views start in the selected state before any click.
        binding.firstSelectedView.isSelected = true
        binding.secondSelectedView.isSelected = true
        binding.thirdSelectedView.isSelected = true
        // lifecycleScope runs on the main dispatcher by default, so the three price collectors run
        // on the main thread like the message collector, which names it explicitly.
        lifecycleScope.launch(
            block = PlusPriceCollector(
                this, null
            )
        )
        lifecycleScope.launch(
            block = SixMonthPriceCollector(
                this, null
            )
        )
        lifecycleScope.launch(
            block = YearlyPriceCollector(
                this, null
            )
        )
        lifecycleScope.launch(
            Dispatchers.Main, block = BillingMessageCollector(
                this, null
            )
        )
        // animate the sixth option
        val loadAnimation = AnimationUtils.loadAnimation(this, R.anim.scale)
        // Only the sixth option is animated.
        binding.sixthOption.startAnimation(loadAnimation)

        //For Handling Back Press
        onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(
                this,
                2
            )
        )
    }

    /**
     * Reads the colour through binding.root.context, so it must only be called after onCreate has
     * set binding.
     */
    fun setSelectedTextColor(textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.background))
    }

    /**
     * Same requirement as above: binding must already be set.
     */
    fun setUnselectedTextColor(textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.textUnselectedColor))
    }

}

/** Java-style getter for [PremiumActivity.binding]; PremiumClickListener reads the binding through it. */
fun PremiumActivity.getBinding() = binding
