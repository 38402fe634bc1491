/*
 * Turns an asynchronous result into the next step of the main screen, with the step chosen by the
 * integer id given at construction. MainTaskHandler builds it as the callback for native-ad and
 * rewarded-ad loads, and the rating dialog built here uses it for submitted feedback. Other ids
 * expect a rating number, a SliderModel or an AppUpdateInfo. Several ids show a cached
 * interstitial or rewarded ad and pass the follow-up to a MainTaskHandler, which may build another
 * MainActionHandler, so the two classes chain until an announcer screen opens. State is shared
 * through the NativeAds, DialogHolder, RatingDialogHolder, InterstitialHolder and RewardedHolder
 * singletons.
 */
package app.menu.click

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.example.callerannouncer.R
import com.example.callerannouncer.ui.announcer.callAnnuncer.CallAnnouncerActivity
import com.example.callerannouncer.ui.announcer.flashAnnouncer.FlashAnnouncerActivity
import com.example.callerannouncer.ui.announcer.smsAnnuncer.SMSAnnouncerActivity
import com.example.callerannouncer.ui.announcer.whatsAppAnnouncer.WhatsAppAnnouncerActivity
import com.example.callerannouncer.ui.main.MainActivity
import com.example.callerannouncer.ui.main.slider.SliderModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import app.ads.EarnedRewardListener
import app.ads.FullScreenCallback
import app.ads.FullScreenMediator
import app.ads.InterstitialHolder
import app.ads.NativeAds
import app.ads.RewardedHolder
import app.dialog.DialogHolder
import app.dialog.RatingDialogHolder
import app.dialog.click.DismissDialogClickListener
import app.dialog.click.FeedbackClickListener
import app.feature.AppHelper
import app.ui.binding.EditorBinding
import app.update.AppUpdateHolder
import app.util.PreferenceWriter

/**
 * Implements the function type (Any?) -> Any, so one instance can be handed to any loader or
 * listener that expects a one-argument callback. actionId is fixed at construction and selects the
 * branch on every call.
 */
class MainActionHandler(
    private val activity: MainActivity,
    private val actionId: Int
) : (Any?) -> Any {
    /**
     * The parameter has no single type. Each branch casts it to what its caller delivers, and the
     * hard casts to String, Number, SliderModel or AppUpdateInfo throw ClassCastException if a
     * different value arrives.
     */
    override fun invoke(result: Any?): Any {
        return when (actionId) {
            // Native-ad callback before the call announcer opens. A null or non-NativeAd result is
            // ignored, so the screen still opens when the load failed, just without a cached ad.
            // For example, a failure passing null leaves callAnnouncerAd unchanged and goes
            // straight to the dialog cleanup and startActivity.
            0 -> {
                val nativeAd = result as? NativeAd
                if (nativeAd != null) {
                    NativeAds.callAnnouncerAd = nativeAd
                }
                // Dismissal is tried only while the host activity is alive, because dismissing a
                // dialog tied to a finishing or destroyed activity can throw. Any exception is
                // swallowed, and the holder is cleared only when dismiss succeeds. startActivity
                // below runs in either case.
                if (!activity.activity.isFinishing && !activity.activity.isDestroyed) {
                    if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                        try {
                            DialogHolder.dialog?.dismiss()
                            DialogHolder.dialog = null
                        } catch (e: Exception) {
                        }
                    }
                }
                activity.startActivity(Intent(activity.activity, CallAnnouncerActivity::class.java))
            }
            // Shows the cached interstitial, if there is one, before MainTaskHandler id 0
            // continues toward the call announcer, possibly loading a native ad first. Without a
            // cached interstitial the follow-up runs at once, so the user never waits on an absent
            // ad.
            1 -> {
                val act = activity.activity
                val next = MainTaskHandler(activity, 0)
                val ad = InterstitialHolder.interstitialAd
                if (ad != null) {
                    // The callback that wraps next is attached before show, so it is in place when
                    // the ad reports its events. In this branch next is not called directly here.
                    ad.fullScreenContentCallback = FullScreenCallback(next)
                    ad.show(act)
                } else {
                    next.invoke()
                }
            }
            // Repeats id 0 exactly: it stores the NativeAd as callAnnouncerAd, closes the shared
            // dialog and opens the call announcer.
            2 -> {
                val nativeAd = result as? NativeAd
                if (nativeAd != null) {
                    NativeAds.callAnnouncerAd = nativeAd
                }
                if (!activity.activity.isFinishing && !activity.activity.isDestroyed) {
                    if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                        try {
                            DialogHolder.dialog?.dismiss()
                            DialogHolder.dialog = null
                        } catch (e: Exception) {
                        }
                    }
                }
                activity.startActivity(Intent(activity.activity, CallAnnouncerActivity::class.java))
            }
            // Native-ad callback for the SMS announcer, built by MainTaskHandler id 1. A missing
            // ad still opens the screen.
            3 -> {
                val nativeAd = result as? NativeAd
                if (nativeAd != null) {
                    NativeAds.smsAnnouncerAd = nativeAd
                }
                if (!activity.activity.isFinishing && !activity.activity.isDestroyed) {
                    if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                        try {
                            DialogHolder.dialog?.dismiss()
                            DialogHolder.dialog = null
                        } catch (e: Exception) {
                        }
                    }
                }
                activity.startActivity(Intent(activity.activity, SMSAnnouncerActivity::class.java))
            }
            // Interstitial gate in front of MainTaskHandler id 1. It follows the same
            // show-or-continue rule as id 1 of this class.
            4 -> {
                val act = activity.activity
                val next = MainTaskHandler(activity, 1)
                val ad = InterstitialHolder.interstitialAd
                if (ad != null) {
                    ad.fullScreenContentCallback = FullScreenCallback(next)
                    ad.show(act)
                } else {
                    next.invoke()
                }
            }
            // Identical to id 3: it stores into smsAnnouncerAd and then opens the SMS announcer.
            5 -> {
                val nativeAd = result as? NativeAd
                if (nativeAd != null) {
                    NativeAds.smsAnnouncerAd = nativeAd
                }
                if (!activity.activity.isFinishing && !activity.activity.isDestroyed) {
                    if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                        try {
                            DialogHolder.dialog?.dismiss()
                            DialogHolder.dialog = null
                        } catch (e: Exception) {
                        }
                    }
                }
                activity.startActivity(Intent(activity.activity, SMSAnnouncerActivity::class.java))
            }
            // Native-ad callback for the WhatsApp announcer, built by MainTaskHandler id 2 after a
            // rewarded ad completes. It fills socialAnnouncerAd only when an ad arrived.
            6 -> {
                val nativeAd = result as? NativeAd
                if (nativeAd != null) {
                    NativeAds.socialAnnouncerAd = nativeAd
                }
                if (!activity.activity.isFinishing && !activity.activity.isDestroyed) {
                    if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                        try {
                            DialogHolder.dialog?.dismiss()
                            DialogHolder.dialog = null
                        } catch (e: Exception) {
                        }
                    }
                }
                activity.startActivity(Intent(activity.activity, WhatsAppAnnouncerActivity::class.java))
            }
            // Receives the rewarded-ad result from MainTaskHandler id 4. It arrives either through
            // RewardedLoadListener, or by a direct call with the cached ad, or with null when
            // there is no network.
            7 -> {
                // The loaded ad is only a signal; the cached rewarded ad is the one shown
                if (result != null) {
                    val act = activity.activity
                    // On completion, MainTaskHandler id 2 marks the ad as shown and continues
                    // toward the WhatsApp announcer. On failure, id 3 dismisses the shared dialog
                    // and shows the retry toast.
                    val onDone = MainTaskHandler(activity, 2)
                    val onFailed = MainTaskHandler(activity, 3)
                    val ad = RewardedHolder.rewardedAd
                    if (ad != null) {
                        // The mediator is set before show so that both outcomes are routed. The
                        // show call reads RewardedHolder again instead of the local ad.
                        ad.fullScreenContentCallback = FullScreenMediator(onDone, onFailed)
                        RewardedHolder.rewardedAd?.show(act, EarnedRewardListener(5))
                    }
                } else {
                    // A null result means the load failed or there was no network, so the shared
                    // dialog is dismissed and the user is asked to retry. The holder is not
                    // cleared here.
                    DialogHolder.dialog?.dismiss()
                    Toast.makeText(activity.context, "Please try again and watch full Ad", Toast.LENGTH_SHORT).show()
                }
                Unit
            }
            // Identical to id 6 for the WhatsApp announcer.
            8 -> {
                val nativeAd = result as? NativeAd
                if (nativeAd != null) {
                    NativeAds.socialAnnouncerAd = nativeAd
                }
                if (!activity.activity.isFinishing && !activity.activity.isDestroyed) {
                    if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                        try {
                            DialogHolder.dialog?.dismiss()
                            DialogHolder.dialog = null
                        } catch (e: Exception) {
                        }
                    }
                }
                activity.startActivity(Intent(activity.activity, WhatsAppAnnouncerActivity::class.java))
            }
            // Interstitial gate in front of MainTaskHandler id 6, which closes the shared dialog
            // and opens the battery announcer with no native-ad step.
            9 -> {
                val act = activity.activity
                val next = MainTaskHandler(activity, 6)
                val ad = InterstitialHolder.interstitialAd
                if (ad != null) {
                    ad.fullScreenContentCallback = FullScreenCallback(next)
                    ad.show(act)
                } else {
                    next.invoke()
                }
            }
            // Native-ad callback for the flash announcer, built by MainTaskHandler id 7. It stores
            // flashAnnouncerAd when an ad is present.
            10 -> {
                val nativeAd = result as? NativeAd
                if (nativeAd != null) {
                    NativeAds.flashAnnouncerAd = nativeAd
                }
                if (!activity.activity.isFinishing && !activity.activity.isDestroyed) {
                    if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                        try {
                            DialogHolder.dialog?.dismiss()
                            DialogHolder.dialog = null
                        } catch (e: Exception) {
                        }
                    }
                }
                activity.startActivity(Intent(activity.activity, FlashAnnouncerActivity::class.java))
            }
            // Rewarded-ad result for the flash path, built by MainTaskHandler id 9. Success
            // continues in MainTaskHandler id 7 and failure in id 8, mirroring id 7 of this class.
            11 -> {
                if (result != null) {
                    val act = activity.activity
                    val onDone = MainTaskHandler(activity, 7)
                    val onFailed = MainTaskHandler(activity, 8)
                    val ad = RewardedHolder.rewardedAd
                    if (ad != null) {
                        ad.fullScreenContentCallback = FullScreenMediator(onDone, onFailed)
                        RewardedHolder.rewardedAd?.show(act, EarnedRewardListener(5))
                    }
                } else {
                    DialogHolder.dialog?.dismiss()
                    Toast.makeText(activity.context, "Please try again and watch full Ad", Toast.LENGTH_SHORT).show()
                }
                Unit
            }
            // Identical to id 10.
            12 -> {
                val nativeAd = result as? NativeAd
                if (nativeAd != null) {
                    NativeAds.flashAnnouncerAd = nativeAd
                }
                if (!activity.activity.isFinishing && !activity.activity.isDestroyed) {
                    if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                        try {
                            DialogHolder.dialog?.dismiss()
                            DialogHolder.dialog = null
                        } catch (e: Exception) {
                        }
                    }
                }
                activity.startActivity(Intent(activity.activity, FlashAnnouncerActivity::class.java))
            }
            // Receives the feedback text; the rating dialog below sets this id as its submit
            // target. A non-String result throws on the cast.
            13 -> {
                val feedBack = result as String
                val to = arrayOf("support@mail.example")
                // ACTION_SEND with the message/rfc822 type asks for an app that handles mail, and
                // the chooser lets the user pick one. The app name becomes the subject and the
                // feedback becomes the body.
                val emailIntent = Intent(Intent.ACTION_SEND)
                emailIntent.putExtra(Intent.EXTRA_EMAIL, to)
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, ContextCompat.getString(activity.context, R.string.app_name))
                emailIntent.putExtra(Intent.EXTRA_TEXT, feedBack)
                emailIntent.type = "message/rfc822"
                activity.startActivity(
                    Intent.createChooser(
                        emailIntent,
                        "Choose an Email client :"
                    )
                )
                Unit
            }
            // Handles a rating value, cast through Number so any numeric type works. A rating of
            // 2.5 or more opens the store and records app_rating as true. Below that, for example
            // 2.0, a feedback dialog opens instead and nothing is saved.
            14 -> {
                val rating = (result as Number).toFloat()
                if (rating >= 2.5) {
                    AppHelper.openPlayStore(activity.context)
                    PreferenceWriter.saveBoolean(activity.sharedPreferences, "app_rating", true)
                } else {
                    val ctx = activity.context
                    val act = activity.activity
                    // Cancel runs MainTaskHandler id 12, which has no case of its own and falls to
                    // the else branch that finishes the activity. Submit passes the text to id 13
                    // of this class.
                    val onCancel = MainTaskHandler(activity, 12)
                    val send = MainActionHandler(activity, 13)
                    // A rating dialog that is already showing is dismissed and cleared first, so
                    // RatingDialogHolder keeps only one instance. Failures are ignored.
                    if (RatingDialogHolder.dialog != null && RatingDialogHolder.dialog!!.isShowing &&
                        !act.isFinishing && !act.isDestroyed
                    ) {
                        if (RatingDialogHolder.dialog != null && RatingDialogHolder.dialog!!.isShowing) {
                            try {
                                RatingDialogHolder.dialog?.dismiss()
                                RatingDialogHolder.dialog = null
                            } catch (e: Exception) {
                            }
                        }
                    }
                    // The new dialog is stored in the holder before setup, and every later call
                    // reaches it through the holder.
                    val dialog = Dialog(ctx)
                    RatingDialogHolder.dialog = dialog
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    val dialogBinding = EditorBinding.inflate(act.layoutInflater)
                    RatingDialogHolder.dialog?.setContentView(dialogBinding.root)
                    RatingDialogHolder.dialog?.window?.let { window ->
                        val displayMetrics = ctx.resources.displayMetrics
                        // 16dp margin on each side of the screen
                        val margin = (16 * displayMetrics.density).toInt()
                        // The width is the screen width minus both margins. At density 2.0 on a
                        // 1080 px wide screen, the margin is 32 px and the dialog is 1016 px wide.
                        // The height wraps the content.
                        window.setLayout(displayMetrics.widthPixels - margin * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    RatingDialogHolder.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // Back presses and outside taps cannot close the dialog, so the user must
                    // leave through one of its two buttons.
                    RatingDialogHolder.dialog?.setCancelable(false)
                    RatingDialogHolder.dialog?.setCanceledOnTouchOutside(false)
                    dialogBinding.btnCancel.setOnClickListener(DismissDialogClickListener(act, onCancel, 0))
                    dialogBinding.btnSubmit.setOnClickListener(FeedbackClickListener(dialogBinding, act, send, ctx))
                    // Showing is guarded by the host state and wrapped in try, because showing a
                    // dialog on a finishing or destroyed activity can throw.
                    if (!act.isFinishing && !act.isDestroyed) {
                        try {
                            RatingDialogHolder.dialog?.show()
                        } catch (e: Exception) {
                        }
                    }
                }
                Unit
            }
            // Handles a tap on a slider item. It logs the item's name as an event, then opens that
            // item's store page by appId.
            15 -> {
                val model = result as SliderModel
                AppHelper.logEvent(activity.context, model.name)
                val context = activity.context
                val appId = model.appId
                val uri: Uri = "market://details?id=$appId".toUri()
                val storeIntent = Intent(Intent.ACTION_VIEW, uri)
                // NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
                // NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
                val flag = Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                storeIntent.addFlags(flag)
                try {
                    context.startActivity(storeIntent)
                } catch (_: ActivityNotFoundException) {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            ("http://play.google.com/store/apps/details?id=$appId").toUri()
                        )
                    )
                }
                Unit
            }
            16 -> {
                // Expects the AppUpdateInfo from an update check. AppUpdateHolder.appUpdateManager
                // must already be set, since the !! throws a NullPointerException otherwise.
                val appUpdateInfo = result as AppUpdateInfo
                // Starts the immediate in-app update flow through the activity's launcher
                AppUpdateHolder.appUpdateManager!!.startUpdateFlowForResult(
                    appUpdateInfo,
                    activity.launcher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
                Unit
            }
            else -> {
                // Any unlisted id handles the home native ad. A loaded ad fills mainNative and is
                // shown in nativeAdLayout. Otherwise the layout is left untouched.
                val nativeAd = result as? NativeAd
                if (nativeAd != null) {
                    NativeAds.mainNative = nativeAd
                    activity.binding.nativeAdLayout.visibility = View.VISIBLE
                    NativeAds.inflateCompactAd(activity, nativeAd, activity.binding.nativeAdLayout)
                }
                Unit
            }
        }
    }
}
