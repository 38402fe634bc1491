package app.ads

import android.app.Activity
import android.content.Context
import app.dialog.DialogHolder

/** The onboarding screen's name for showing the loading dialog while its ad loads. */
object AdHelper {
    fun initializeAds(context: Context, activity: Activity) = DialogHolder.showLoading(context, activity)
}
