/*
 * Routes clicks on the onboarding screens by the type given at construction: 1 completes
 * onboarding, 0 advances the pager, and any other value steps back. Completion clears the
 * showOnboardingScreen preference. It then picks the next activity from the premium flag, the
 * notification flag and the cached main native ad. Finally it closes the onboarding activity,
 * unless an ad load is started instead.
 */
package ui.onboarding.listeners

import android.content.Intent
import android.view.View
import app.dialog.DialogHolder
import app.ads.NativeAds
import app.feature.AppHelper
import app.functional.ActionLambda
import app.util.PreferenceWriter
import com.example.callerannouncer.ui.main.MainActivity
import com.example.callerannouncer.ui.onBoarding.OnBoardingActivity
import com.example.callerannouncer.ui.premium.PremiumActivity

/**
 * Handles button click actions on the onboarding screens.
 * Manages page navigation, back/next actions, and final onboarding completion,
 * based on the given [type] parameter.
 */

class OnBoardingClickListener(
    private val type: Int,
    private val activity: OnBoardingActivity
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            1 -> {
                PreferenceWriter.putBoolean(
                    activity.sharedPreferences,
                    "showOnboardingScreen",
                    false
                )

                // This is checked first, so a premium user goes to MainActivity whatever the
                // notification flag says.
                if (AppHelper.premiumUnlocked) {
                    // Premium is unlocked → go to MainActivity
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                } else if (!AppHelper.notificationsEnabled) {
                    // With notifications disabled, an already cached main native ad lets the user
                    // go straight on.
                    if (NativeAds.mainNative == null) {
                        // No ad loaded yet → set up ads and load one; this screen stays open
                        DialogHolder.showLoading(activity.context, activity.activity)

                        // What happens after the load is left to the ActionLambda built with type
                        // 5.
                        NativeAds.loadNativeAd(
                            activity,
                            AppHelper.onboardingAdId,
                            ActionLambda(activity, type = 5)
                        )
                        // Returning here skips finish, so the onboarding activity stays open while
                        // the ad loads.
                        return
                    } else {
                        activity.startActivity(Intent(activity.context, MainActivity::class.java))
                    }
                } else {
                    activity.startActivity(Intent(activity, PremiumActivity::class.java))
                }

                // Every path reaches this except the ad-load return.
                activity.finish()
            }
            0 -> {
                val index = activity.binding.viewPager.currentItem + 1
                // The adapter must already be initialized at this point
                activity.adapter
                // Only targets below 4 move the pager, so a click on page 3 changes nothing.
                if (index < 4) {
                    activity.binding.viewPager.currentItem = index
                    activity.binding.backNextGroup.visibility = View.VISIBLE
                    activity.binding.btnBack.visibility = View.VISIBLE
                    activity.binding.getStartedGroup.visibility = View.GONE

                }
                // Landing on page 3 overrides the visibility just set. For example, a click on
                // page 2 hides back/next and shows get-started.
                if (index == 3) {
                    activity.binding.backNextGroup.visibility = View.GONE
                    activity.binding.btnBack.visibility = View.GONE
                    activity.binding.getStartedGroup.visibility = View.VISIBLE
                }
            }
            else -> {
                // Back reads activity.currentPage rather than the pager's currentItem. On page 0
                // it only hides the back button.
                if (activity.currentPage != 0) {
                    activity.binding.btnBack.visibility = View.VISIBLE
                    activity.binding.viewPager.currentItem = activity.currentPage - 1
                } else {
                    activity.binding.btnBack.visibility = View.GONE
                }


            }
        }
    }
}
