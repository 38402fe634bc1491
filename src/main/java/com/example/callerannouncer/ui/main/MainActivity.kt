/*
 * Home screen that links its buttons and cards to navigation helpers, to menu entries 0 to 6 of
 * MainMenuClickListener, and to optional ads. onCreate builds the in-app ad slider when the flags
 * allow it. It also loads or reuses a cached native ad and starts an update check whose result
 * goes to openInAppUpdate. onResume hides the permission card and hint once any of three flags is
 * set. onDestroy clears the handler so a pending slider move cannot run afterwards.
 */
package com.example.callerannouncer.ui.main

import app.ads.NativeAds
import app.menu.click.MainMenuClickListener

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.example.callerannouncer.R.color
import com.example.callerannouncer.R.layout
import com.example.callerannouncer.R.string
import com.google.android.gms.ads.nativead.NativeAd

import common.*

import dagger.hilt.android.AndroidEntryPoint

import databinding.ActivityMainBinding

import slider.SliderAdapter

@AndroidEntryPoint
class MainActivity : base.BaseActivity() {
    //Declare
    lateinit var binding : ActivityMainBinding
    lateinit var context: Context
    lateinit var activity: Activity
    lateinit var sharedPreferences : SharedPreferences
    private lateinit var sliderAdapter: SliderAdapter
    /**
     * Incremented before use by the posted slider move, so starting from 0 the first move goes to
     * page 1.
     */
    private var pageIndex = 0
    /**
     * Bound to the main looper, so the posted slider move runs on the UI thread and can touch the
     * view pager.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Registered as a property initializer so it exists before the activity starts, as
     * registerForActivityResult requires. Its result callback is empty, so the permission outcome
     * is not handled here.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
    // Runs the in-app update flow (MainActionHandler 16); its result is ignored too.
    val launcher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }
    companion object {
        // Read by every menu entry before it acts; it holds no state.
        val initialValue = 0
    }
    //onCreate
    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Layout Init
        binding = DataBindingUtil.setContentView(this, layout.activity_main)
        window.statusBarColor = ContextCompat.getColor(this, color.firebase_blue)
        activity = this
        context = this
        // All settings on this screen use the private preference file named by the string
        // resource.
        sharedPreferences = getSharedPreferences(getString(string.preference_file_key), MODE_PRIVATE)
        //Ads Viewpager
        when(IsInAppAdsActive && shouldShowAds(context)) {
            true-> {
                // The list is assigned and notifyChange is called before the adapter is attached
                // to the view pager.
                sliderAdapter = SliderAdapter(
                    createAds()
                )
                sliderAdapter.sliderList = IN_APP_ADS
                sliderAdapter.notifyChange()
                binding.viewPager.setAdapter(sliderAdapter)
                binding.dotsIndicator.attachTo(binding.viewPager)
                // Moves the slider one page forward after the delay
                handler.postDelayed({ binding.viewPager.currentItem = ++pageIndex }, 5000L)
            }
            else-> {
                binding.sliderLayout.visibility = View.GONE
                binding.dotsIndicator.visibility = View.GONE
            }
        }
        //Buttons Click Init
        binding.permissionsButton.setOnClickListener{MANAGE_PERMISSIONS_MAIN(context, permissionLauncher)}
        binding.whatsAppAnnouncerButton.setOnClickListener { WhatsAppAnnouncerActivityIntent(context) }
        binding.homeButton.setOnClickListener { HOME_MAIN }
        binding.homeCard.setOnClickListener { HOME_MAIN }
        binding.shareButton.setOnClickListener { ShareAppIntent(context) }
        binding.feedbackButton.setOnClickListener { feedBack(context) }
        // Each entry passes this activity and its own index, from 0 for remove ads to 6 for
        // settings.
        binding.removeAdsButton.setOnClickListener(MainMenuClickListener(this, 0))
        binding.callCard.setOnClickListener(MainMenuClickListener(this, 1))
        binding.smsCard.setOnClickListener(MainMenuClickListener(this, 2))
        binding.whatsAppCard.setOnClickListener(MainMenuClickListener(this, 3))
        binding.batteryCard.setOnClickListener(MainMenuClickListener(this, 4))
        binding.flashCard.setOnClickListener(MainMenuClickListener(this, 5))
        binding.settingsCard.setOnClickListener(MainMenuClickListener(this, 6))
        // Back press
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        //Native
        when(shouldShowAds(context) && !IsInAppUpdate && MainNativeActive){
            true -> {
                when(NativeAds.mainNative){
                    null-> {
                        NativeAds.loadNativeAd(activity,
                        NATIVE_ID_MAIN
                        ) {
                            // A result that is not a NativeAd makes the lambda return null early,
                            // so the slot keeps its layout visibility.
                            NativeAds.mainNative = it as? NativeAd ?: return@loadNativeAd null
                            binding.nativeAdLayout.visibility = View.VISIBLE
                            NativeAds.inflateCompactAd(activity, NativeAds.mainNative!!, binding.nativeAdLayout)
                        }
                    }
                    else -> {
                        binding.nativeAdLayout.visibility = View.VISIBLE
                        NativeAds.inflateCompactAd(activity, NativeAds.mainNative!!, binding.nativeAdLayout)
                    }
                }
            }else-> binding.nativeAdLayout.visibility = View.GONE
        }
        // Update Init
        appUpdateHelper(context){result->
            openInAppUpdate(activity,result)
        }
    }
    //onResume
    @RequiresApi(Build.VERSION_CODES.S)
    override fun onResume() {
        super.onResume()
        // The card and hint are only ever hidden here; when all three flags are false nothing
        // changes.
        when(IsAccessibility || IsNotification || IsInAppUpdate){
            true ->  {
                binding.permissionCard.visibility = View.GONE
                binding.permissionHint.visibility = View.GONE}else->{}
        }
    }
    //onDestroy
    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback, including the slider move if it has not yet
        // run.
        handler.removeCallbacksAndMessages(null)
    }
}
