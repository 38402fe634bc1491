/*
 * Runs the splash screen and chooses the next screen. When the network is available, it connects a
 * PurchaseHelper with a ConnectionListener wrapping a SplashCallback. Otherwise it waits three
 * seconds and calls navigateToNextScreen. That method reads the showOnboardingScreen preference:
 * set or absent leads to a native ad load with the banner ad id; cleared sends premium users
 * straight to MainActivity and loads the onboarding ad id for everyone else. Each ad load reports
 * to a SplashCallback built with its own index. The activity is also its own Hilt component
 * holder.
 */
package com.example.callerannouncer.ui.splash

import app.ads.NativeAds
import app.feature.AppHelper
import app.billing.HideStatusBarListener
import app.billing.PurchaseHelper
import app.ui.binding.SimpleBinding
import app.util.async.SplashCallback
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import callbacks.ConnectionListener
import com.example.callerannouncer.R
import com.example.callerannouncer.ui.main.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.core.content.ContextCompat
import dagger.hilt.internal.GeneratedComponentManager
import inject.ContextAvailableListener
import viewmodel.ViewModelFactory

class SplashActivity : BaseActivity(), GeneratedComponentManager<Any> {

    // region properties
    val componentManagerLock = Any()
    @Volatile
    var componentManager: dagger.hilt.android.internal.managers.ActivityComponentManager? = null
    var injected = false
    lateinit var activity: Activity
    lateinit var context: Context
    lateinit var billingHelper: PurchaseHelper
    var remoteConfig: FirebaseRemoteConfig? = null

    // endregion

    companion object {
        const val REQUEST_CODE = 0
    }

    // region module properties

    lateinit var sharedPreferences: SharedPreferences

    // endregion

    init {
        // Runs when the context becomes available during onCreate, before the body below executes.
        addOnContextAvailableListener(ContextAvailableListener(this, 8))
    }

    /**
     * Double-checked locking on the volatile field, so only one component manager is ever created.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                // The second null check under the lock keeps two threads from each creating a
                // manager.
                if (componentManager == null) componentManager = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactory.createFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.setOnApplyWindowInsetsListener(
                HideStatusBarListener(this, 1)
            )
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        val binding_ = DataBindingUtil.setContentView<SimpleBinding>(
            this,
            R.layout.activity_splash
        )
        window.statusBarColor = ContextCompat.getColor(this, R.color.background)
        activity = this
        context = this
        // Only an online start opens a billing connection; the offline path never creates
        // billingHelper.
        if (AppHelper.isNetworkAvailable(context)) {
            val adResultHandler = SplashCallback(this, 7)
            billingHelper = PurchaseHelper(
                context
            )
            billingHelper.startConnection(
                ConnectionListener(1, this, adResultHandler)
            )
        } else {
            // Offline start: navigation still happens, after a fixed delay.
            scheduleNavigation()
        }
    }

    fun scheduleNavigation() {
        // Posted to the main looper, so navigateToNextScreen runs on the main thread 3000 ms
        // later.
        Handler(Looper.getMainLooper()).postDelayed(
            Runnable {
                navigateToNextScreen()
            }, 3000L
        )
    }

    fun navigateToNextScreen() {
        val adResId:String
        val adResultHandler:SplashCallback
        // sharedPreferences must already be assigned, because reading a lateinit field early
        // throws. The default of true means a missing key takes the onboarding branch, as on first
        // launch.
        if (sharedPreferences.getBoolean("showOnboardingScreen", true)){
            adResId = AppHelper.bannerAdId
            adResultHandler = SplashCallback(this,3)

        } else{
            // With onboarding done and premium unlocked, no ad is loaded at all.
            if (AppHelper.premiumUnlocked){
                startActivity(Intent(this, MainActivity::class.java))
                finish()
                // The return skips the ad load below after MainActivity is started and this
                // activity finishes.
                return
            } else{
                adResId = AppHelper.onboardingAdId
                adResultHandler = SplashCallback(this,4)
            }
        }
        // Exactly one of the two ad ids is loaded here, and the matching SplashCallback receives
        // the result.
        NativeAds.loadNativeAd(this, adResId, adResultHandler)

    }

}
