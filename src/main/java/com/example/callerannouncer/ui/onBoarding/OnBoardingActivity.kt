/*
 * Hosts the onboarding flow: a ViewPager2 of pages from OnBoardingPagerAdapter with a dots
 * indicator, three buttons handled by OnBoardingClickListener, and a native ad area below the
 * pages. Each page selection stores the position in currentPage and looks up that page's fragment.
 * It then passes the fragment's ad id and any native ad the fragment already holds to
 * loadNativeAd. That method either shows the held ad or requests a new one through NativeAds, with
 * a NativeAdLoadedCallback tied to the position. The activity also serves as its own Hilt
 * component holder and creates its component manager lazily on first request.
 */
package com.example.callerannouncer.ui.onBoarding

import adapters.OnBoardingPagerAdapter
import app.ads.NativeAds
import app.feature.AppHelper
import app.ui.binding.ActivityOnBoardingBinding
import ui.onboarding.listeners.NativeAdLoadedCallback
import ui.onboarding.listeners.OnBoardingClickListener
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import com.example.callerannouncer.R
import com.google.android.gms.ads.nativead.NativeAd
import androidx.core.content.ContextCompat
import dagger.hilt.internal.GeneratedComponentManager
import inject.ContextAvailableListener
import viewmodel.ViewModelFactory

class OnBoardingActivity : BaseActivity(), GeneratedComponentManager<Any> {
    // region properties
    lateinit var binding: ActivityOnBoardingBinding

    lateinit var adapter: OnBoardingPagerAdapter
    lateinit var activity: Activity
    lateinit var context: Context
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Replaced by the zero-based position of the selected page on every page selection.
     */
    var currentPage = 1

    // endregion

    companion object {
        const val REQUEST_CODE = 0
    }

    // region module properties
    @Volatile
    var componentManager: dagger.hilt.android.internal.managers.ActivityComponentManager? = null
    /**
     * Lock object used only to guard creation of componentManager in generatedComponent.
     */
    val componentManagerLock = Any()
    var injected = false
    // endregion

    init {
        // Registered at construction so the listener runs once the activity's context becomes
        // available during onCreate.
        addOnContextAvailableListener(ContextAvailableListener(this, 6))
    }

    /**
     * Double-checked locking: the volatile field skips the lock once the component manager exists, and the
     * second check under the lock stops two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
                }
            }
        }
        // The checks above ensure the field is set by this point, so the non-null assertion holds.
        return componentManager!!.generatedComponent()
    }

    /**
     * Wraps the superclass factory through ViewModelFactory.createFactory, so view models are
     * built through that factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactory.createFactory(this, super.defaultViewModelProviderFactory)

    // region onCreate
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding)
        window.statusBarColor = ContextCompat.getColor(this, R.color.background)
        activity = this
        context = this
        // The adapter uses the activity's fragment manager and lifecycle, so its page fragments
        // follow this activity.
        adapter = OnBoardingPagerAdapter(supportFragmentManager,lifecycle)
        binding.viewPager.adapter = adapter
        binding.dotsIndicator.attachTo(binding.viewPager)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position

                // When the adapter returns no fragment for the position, no ad call is made and
                // the ad area keeps its current visibility.
                val currentFragment = adapter.getFragment(position)
                if (currentFragment != null) {
                    val adId = currentFragment.getAdId()
                    // With premium unlocked, a null ad is passed on, and loadNativeAd then hides
                    // the ad area because it checks the same flag.
                    val ad = if(AppHelper.premiumUnlocked){
                         null
                    } else {
                        currentFragment.getNativeAd()
                    }
                    loadNativeAd(adId,ad,position)
                }
            }
        })
        // The pager's first child is its internal RecyclerView, so this turns off the overscroll
        // glow at the page ends.
        binding.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        // All three buttons share one listener class, told apart by the first argument.
        binding.btnNext.setOnClickListener(OnBoardingClickListener(0, this))
        binding.btnGetStarted.setOnClickListener(OnBoardingClickListener(1, this))
        binding.btnBack.setOnClickListener(OnBoardingClickListener(2, this))
    }

    /**
     * Three outcomes: online and not premium with ad null starts a new load for this position;
     * online and not premium with an ad shows the layout and inflates that ad; offline or premium
     * hides the layout.
     */
    fun loadNativeAd(adId: String,ad: NativeAd?, position: Int) {
        if (AppHelper.isNetworkAvailable(context = context) && !AppHelper.premiumUnlocked) {
            if (ad == null){
                NativeAds.loadNativeAd(this,adId,NativeAdLoadedCallback(position,this))
            } else {
                binding.nativeAdLayout.visibility = View.VISIBLE
                NativeAds.inflateLargeAd(this,ad,binding.nativeAdLayout)
            }

        } else {
            binding.nativeAdLayout.visibility = View.GONE
        }
    }
    // endregion
}
