/*
 * Top-level helpers grouped by the screens that import them. Ad and slider values are getters over
 * AppHelper and AppUtil, so each read sees the current value. The rating dialog, slide taps and
 * the update flow hand off to MainActionHandler kinds 14, 15 and 16. State shared across calls
 * lives in IsInAppUpdate, RatingDialogHolder.dialog and AppUpdateHolder.appUpdateManager, which
 * appUpdateHelper sets for the update flow.
 */
package common

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import slider.SliderAdapter
import app.dialog.RatingDialogHolder
import app.dialog.click.DismissDialogClickListener
import app.dialog.click.RatingClickListener
import app.feature.AppHelper
import app.feature.AppUtil
import app.feature.CallbackAdapter
import app.menu.click.MainActionHandler
import app.permission.PermissionUtils
import app.update.AppUpdateHolder
import com.example.callerannouncer.MyApplication
import com.example.callerannouncer.R
import com.example.callerannouncer.service.CallService
import com.example.callerannouncer.ui.announcer.whatsAppAnnouncer.WhatsAppAnnouncerActivity
import com.example.callerannouncer.ui.main.MainActivity
import com.example.callerannouncer.ui.main.slider.SliderModel
import com.example.callerannouncer.ui.splash.SliderListType
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import binding.RateUsLayoutBinding

/**
 * Helpers of the main screen and the WhatsApp screen (`import common.*`): ad switches, the
 * cross-promotion slider, share, feedback, permissions, in-app update and the WhatsApp buttons.
 */

// region ads
/** Ads show only online and without premium. */
fun shouldShowAds(context: Context): Boolean =
    AppHelper.isNetworkAvailable(context) && !AppHelper.premiumUnlocked

/** Set once an immediate in-app update has started; ads stay hidden from then on. */
var IsInAppUpdate = false

// The ad switches and ids below are AppHelper's fields under the names the screens read.
val MainNativeActive: Boolean get() = AppHelper.adsEnabled
val NATIVE_ID_MAIN: String get() = AppHelper.nativeAdId
/**
 * The pairing is fixed by these getters, not by matching names: the announcer native switch reads
 * showAppOpen and its id reads homeAdId.
 */
val AnnouncerNativeActive: Boolean get() = AppHelper.showAppOpen
val NATIVE_ID_ANNOUNCER: String get() = AppHelper.homeAdId
val ShouldBannerAdsVisible: Boolean get() = AppHelper.showBanner
val BANNER_ID_ANNOUNCER: String get() = AppHelper.bannerAdId
// endregion

// region slider
/** The slider shows only when remote config turns it on. */
val IsInAppAdsActive: Boolean get() = AppUtil.showSlider

/** The slides of remote config's sliderValue (a JSON list of SliderModel); empty when unset. */
val IN_APP_ADS: ArrayList<SliderModel>
    get() = try {
        // SliderListType supplies the full generic list type that a class literal would lose. Gson
        // returns null for an unset or empty value, and the elvis turns that into an empty list.
        // Each read parses again and returns a new list.
        Gson().fromJson<ArrayList<SliderModel>>(AppUtil.sliderValue, SliderListType().type) ?: ArrayList()
    } catch (e: JsonSyntaxException) {
        // Malformed JSON also yields an empty list, so the slider simply has no slides.
        ArrayList()
    }

/** A tapped slide opens its app's store page (MainActionHandler 15). */
fun MainActivity.createAds() = SliderAdapter.OnItemClickListener { MainActionHandler(this, 15).invoke(it) }
// endregion

// region main screen buttons
/** Home on the main screen: the screen is already home, so its click only reads this name. */
const val HOME_MAIN = "home_main"

/**
 * Asks for the first permission that PermissionUtils finds pending; the launcher takes one
 * permission per request, so the next tap asks for the next one.
 */
fun MANAGE_PERMISSIONS_MAIN(context: Context, launcher: ActivityResultLauncher<String>) {
    if (!PermissionUtils.hasAllPermissions(context)) {
        // first() throws on an empty list, so this relies on a pending permission existing
        // whenever hasAllPermissions is false.
        launcher.launch(PermissionUtils.pendingPermissions.first())
    }
}

fun WhatsAppAnnouncerActivityIntent(context: Context) {
    // The intent has no new-task flag, so context is expected to be an activity.
    context.startActivity(Intent(context, WhatsAppAnnouncerActivity::class.java))
}

/** A share sheet with the app's store link. */
fun ShareAppIntent(context: Context) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
    intent.putExtra(
        Intent.EXTRA_TEXT,
        "https://play.google.com/store/apps/details?id=callernameannouncer.messaggeannouncer.smsannouncer.flashalert"
    )
    // A chooser lets the user pick the target app every time instead of a remembered default.
    context.startActivity(Intent.createChooser(intent, "Share via"))
}

/**
 * The rating dialog (rate_us_layout). Submit hands the stars to MainActionHandler 14 (store, or
 * the feedback dialog below 2.5); Cancel only closes it. context is the main activity.
 */
fun feedBack(context: Context) {
    // Any context other than MainActivity throws ClassCastException here.
    val activity = context as MainActivity
    // Showing a dialog over a finishing or destroyed activity can fail, so no dialog is made then.
    if (activity.isFinishing || activity.isDestroyed) return
    // Closing the previous dialog before storing the new one keeps at most one rating dialog in
    // the holder, however often this is called.
    RatingDialogHolder.dialog?.dismiss()
    val dialog = Dialog(context)
    RatingDialogHolder.dialog = dialog
    // Must come before setContentView, which the platform requires for window features.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val dialogBinding = RateUsLayoutBinding.inflate(activity.layoutInflater)
    dialog.setContentView(dialogBinding.root)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialogBinding.btnSubmit.setOnClickListener(
        RatingClickListener(dialogBinding, activity, MainActionHandler(activity, 14))
    )
    dialogBinding.btnCancel.setOnClickListener(DismissDialogClickListener(activity, {}, 3))
    dialog.show()
}
// endregion

// region access checks
/** True when an accessibility service of this app is switched on. */
val IsAccessibility: Boolean
    get() {
        // Before the application context exists, the check reports false.
        val context = MyApplication.appContext ?: return false
        // Null when no accessibility service is enabled, which also gives false.
        val enabled = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: return false
        // The setting joins package/service entries with colons, so matching the package plus a
        // slash finds any service of this app; for example "pkg/.A:other/.B" contains "pkg/".
        return enabled.contains(context.packageName + "/")
    }

/** True while the notification listener runs, i.e. notification access is granted. */
val IsNotification: Boolean
    get() = MyApplication.appContext?.let { PermissionUtils.isNotificationServiceRunning(it) } ?: false
// endregion

// region in-app update
/**
 * Asks Play for update info; onUpdate runs only when an immediate update is available
 * (CallbackAdapter 0).
 */
fun appUpdateHelper(context: Context, onUpdate: (AppUpdateInfo) -> Unit) {
    // A new manager per call, replacing any earlier one in the holder.
    val manager = AppUpdateManagerFactory.create(context)
    AppUpdateHolder.appUpdateManager = manager
    val filter = CallbackAdapter(0) { onUpdate(it as AppUpdateInfo) }
    // Only success is listened for: when the info request fails, onUpdate never runs.
    manager.appUpdateInfo.addOnSuccessListener { filter(it) }
}

/** Starts the immediate update flow (MainActionHandler 16). activity is the main activity. */
fun openInAppUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo) {
    // Set before the hand-off, so it holds even if the flow then fails; nothing here resets it.
    IsInAppUpdate = true
    MainActionHandler(activity as MainActivity, 16).invoke(appUpdateInfo)
}
// endregion

// region WhatsApp screen
/** Preference keys the WhatsApp screen's test call writes for the call path. */
object Keys {
    /**
     * Changing these strings leaves values already stored under the old keys unread.
     */
    const val CALL_ANNOUNCER_REPATED = "callrepatedannounce"
    const val CALL_ANNOUNCEMENT_WORDS = "callannouncementwords"
}

/** A test announcement through the call path: the stored words, repeated as stored. */
fun onGoingCall(context: Context) {
    val prefs = context.getSharedPreferences(
        context.getString(R.string.preference_file_key), Context.MODE_PRIVATE
    )
    // CallService is constructed as a plain object here, not started, and only its repeat count
    // and speakAnnouncement are used.
    val service = CallService()
    service.announceRepeatCount = prefs.getInt(Keys.CALL_ANNOUNCER_REPATED, 1)
    service.speakAnnouncement(prefs.getString(Keys.CALL_ANNOUNCEMENT_WORDS, "").toString())
}

/** Opens the text-to-speech settings, where the voice and its language are chosen. */
fun Activity.launchVoiceLessonScreen() {
    try {
        // Devices without this settings screen throw ActivityNotFoundException, which is only
        // logged, so the tap then does nothing.
        startActivity(Intent("com.android.settings.TTS_SETTINGS"))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

fun Activity.openAccessiblity() {
    try {
        startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}
// endregion
