/*
 * Handles a result delivered to the premium screen as a plain function callback. For kinds 0 and 1
 * it closes the dialog held in DialogHolder, stores a non-null native ad in NativeAds.mainNative,
 * logs a continue_without_ad event, then opens MainActivity and finishes the premium screen. Any
 * other kind only closes the dialog.
 */
package app.billing

import android.content.Intent
import app.ads.NativeAds
import app.feature.AppHelper
import com.example.callerannouncer.ui.main.MainActivity
import com.example.callerannouncer.ui.premium.PremiumActivity
import com.google.android.gms.ads.nativead.NativeAd
import app.dialog.DialogHolder

/**
 * kind selects the branch in invoke and is fixed at construction, so one instance always takes the
 * same path.
 */
class AdResultHandler(
    private val activity: PremiumActivity,
    private val kind: Int
                     ) : (Any?) -> Unit
{

    override fun invoke(result: Any?) {

        when (kind) {

            0 -> {

                // The cast throws ClassCastException if the result is neither null nor a NativeAd.
                val nativeAd = result as NativeAd?

                if (!activity.activity.isFinishing && !activity.activity.isDestroyed) {
                    // The dialog is dismissed only while the activity is alive. Otherwise
                    // DialogHolder.dialog keeps its reference.
                    val dialog = DialogHolder.dialog
                    if (dialog != null && dialog.isShowing) {
                        // If dismiss throws, the exception is swallowed and the field is not
                        // cleared, because the null assignment comes after dismiss in the same
                        // try.
                        try {
                            DialogHolder.dialog?.dismiss()
                            DialogHolder.dialog = null
                        } catch (_: Exception) {
                        }
                    }
                }

                // A null ad leaves the earlier mainNative value in place.
                if (nativeAd != null) NativeAds.mainNative = nativeAd

                AppHelper.logEvent(activity.context, "continue_without_ad")

                activity.startActivity(
                    Intent(activity.context, MainActivity::class.java)
                                      )

                // Finishing after the start call removes the premium screen, so Back from
                // MainActivity does not return to it.
                activity.finish()
            }

            // Takes the same steps as kind 0.
            1 -> {

                val nativeAd = result as NativeAd?

                if (!activity.activity.isFinishing && !activity.activity.isDestroyed) {
                    val dialog = DialogHolder.dialog
                    if (dialog != null && dialog.isShowing) {
                        try {
                            DialogHolder.dialog?.dismiss()
                            DialogHolder.dialog = null
                        } catch (_: Exception) {
                        }
                    }
                }

                if (nativeAd != null) NativeAds.mainNative = nativeAd

                AppHelper.logEvent(activity.context, "continue_without_ad")

                activity.startActivity(
                    Intent(activity.context, MainActivity::class.java)
                                      )

                activity.finish()
            }

            else -> {
                // Kinds other than 0 and 1 read no ad. They only close the dialog and leave the
                // activity open.
                if (!activity.activity.isFinishing && !activity.activity.isDestroyed) {
                    val dialog = DialogHolder.dialog
                    if (dialog != null && dialog.isShowing) {
                        try {
                            DialogHolder.dialog?.dismiss()
                            DialogHolder.dialog = null
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }
    }


}
