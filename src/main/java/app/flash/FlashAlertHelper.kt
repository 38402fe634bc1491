/*
 * A grab bag of static helpers whose main job is deciding whether an incoming alert should blink
 * the camera torch. The companion object holds mutable state shared by every caller.
 * triggerFlashIfNeeded reloads the settings from SharedPreferences, applies the screen and battery
 * checks, then the ringer-mode check, and finally hands off to blinkFlash, which starts a
 * coroutine on the IO dispatcher. The remaining helpers are independent of that path: log-tag
 * building, mapping a bit value to its index, hash scrambling, EdgeEffect calls split by API
 * level, and Drawable tint pass-throughs.
 */
package app.flash

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.util.Log
import android.view.View
import android.widget.EdgeEffect
import app.encoder.EdgeSurface
import app.feature.AppHelper
import app.feature.TorchBlinkCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException

abstract class FlashAlertHelper {
    abstract fun onEdgeAbsorb(surface: EdgeSurface, duration: Float, delta: Float)

    companion object {

        var blinkJob: Job? = null
        // Replaced with a freshly fetched service on each turnOffTorch call.
        var cameraManager: CameraManager? = null
        var torchOn = false
        var flashActivate = false
        var flashSmsActivate = false
        var flashNotificationActivate = false
        var flashRingtoneActivate = false
        var flashVibrationActive = false
        var flashMuteActive = false
        // These flags keep their defaults until loadPreferences runs. flashScreenOnActive also
        // serves as a per-alert skip flag, which triggerFlashIfNeeded and checkBattery overwrite.
        var flashScreenOnActive = false
        // A battery percentage threshold that checkBattery compares against
        // BATTERY_PROPERTY_CAPACITY.
        var flashBatteryBelow = 15
        // Passed as the first argument to TorchBlinkCoroutine. The parameter of blinkFlash shadows
        // this field, so the caller chooses which value is used.
        var flashBlinkToneDuration = 3
        var modelField: Field? = null
        var hasModelField = false
        var moduleClass: Class<*>? = null
        var hasModuleClass = false
        var moduleField: Field? = null
        var hasModuleField = false
        var overrideField: Field? = null
        var hasOverrideField = false

        // Before API 31 this returns 0, so callers see no stretch on older devices.
        fun getEdgeEffectDistance(edgeEffect: EdgeEffect): Float {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                edgeEffect.distance
            else
                0.0f
        }

        // Only the first id from getCameraIdList is switched off. A CameraAccessException is
        // caught and dropped, leaving the torch in whatever state it was.
        fun turnOffTorch(context: Context) {
            cameraManager =
                context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

            try {
                val cameraId = cameraManager!!.getCameraIdList()[0]
                cameraManager!!.setTorchMode(cameraId, false)
            } catch (e: CameraAccessException) {
            }
        }

        // The Job returned by launch is not stored, so blinkJob is not updated here. The two 500
        // values and null are passed to TorchBlinkCoroutine as they stand.
        fun blinkFlash(context: Context, flashBlinkToneDuration: Int) {
            CoroutineScope(Dispatchers.IO).launch(
                block = TorchBlinkCoroutine(flashBlinkToneDuration, context, 500, 500, null)
            )
        }

        // When flash_activate is false, the other fields are not touched and keep their values
        // from an earlier load or their declared defaults. When it is read, SMS, notification and
        // screen-on default to false, while ringtone, vibration and mute default to true.
        fun loadPreferences(sharedPreferences: SharedPreferences) {
            flashActivate = sharedPreferences.getBoolean("flash_activate", false)
            if (flashActivate) {
                flashSmsActivate = sharedPreferences.getBoolean("flash_sms_activate", false)
                flashNotificationActivate =
                    sharedPreferences.getBoolean("flash_notification_activate", false)
                flashRingtoneActivate = sharedPreferences.getBoolean("flash_ringtone_activate", true)
                flashVibrationActive = sharedPreferences.getBoolean("flash_vibration_active", true)
                flashMuteActive = sharedPreferences.getBoolean("flash_mute_active", true)
                flashBlinkToneDuration = sharedPreferences.getInt("flash_blink_tone_duration", 3)
                flashScreenOnActive = sharedPreferences.getBoolean("flash_scree_on_active", false)
                flashBatteryBelow = sharedPreferences.getInt("flash_battery_bleow", 15)
            }

        }

        fun checkBattery(context: Context) {
            val manager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // BATTERY_PROPERTY_CAPACITY is a percentage. With the default 15, a level of 10 sets
            // the flag and a level of 40 leaves it unchanged. Nothing here ever sets it back to
            // false.
            if (manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) < flashBatteryBelow) {
                flashScreenOnActive = true
            }
        }

        // Example: screen-on option enabled, screen off, battery at 50 with threshold 15, normal
        // ringer mode, ringtone option on. The flag becomes false, stays false after checkBattery,
        // and blinking starts.
        fun triggerFlashIfNeeded(context: Context, sharedPreferences: SharedPreferences) {
            loadPreferences(sharedPreferences)
            // Both the master switch and at least one of the SMS or notification options are
            // required. Because loadPreferences reloaded flashScreenOnActive just before this, the
            // overwrites below last only for this call.
            if (flashActivate && (flashSmsActivate || flashNotificationActivate)) {
                if (flashScreenOnActive) {
                    val isScreenOn =
                        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive
                    Log.e("noti", "Screen Status= $isScreenOn")
                    flashScreenOnActive = isScreenOn
                }
                // Runs after the screen check. With the screen-on option, a lit screen sets
                // flashScreenOnActive and a dark one clears it; a low battery sets it too. A true
                // value skips blinking for this alert.
                checkBattery(context)
                if (!flashScreenOnActive) {
                    // The modes are tested in order: normal, then vibrate, then silent. Each mode
                    // blinks only if its own option is on. A mode matching none of the three
                    // returns without blinking.
                    if (AppHelper.isNormalMode(context)) {
                        Log.e("appMode", "Ringtone mode")
                        if (flashRingtoneActivate) {

                        } else {
                            return;
                        }
                    }
                    else if ((AppHelper.isVibrateMode(context))) {
                        Log.e("appMode", "vibrate mode")
                        if (flashVibrationActive) {
                        } else {
                            return
                        }

                    } else if ((AppHelper.isSilentMode(context))) {
                        Log.e("appMode", "mute mode")
                        if (!flashMuteActive) {
                            return;
                        }
                    } else {
                        return
                    }
                    // Reached only when the matching mode branch did not return.
                    blinkFlash(context, flashBlinkToneDuration)
                }
            }
        }

        // The string is formatted only when DEBUG logging is enabled for the built tag, so
        // disabled logging costs no formatting.
        fun logDebug(
            tag: String?, format: String?, arg: Any?
        ) {
            val tagShow: String = buildTag(tag)
            if (Log.isLoggable(tagShow, Log.DEBUG)) {
                // format is only dereferenced when debug logging is enabled for the tag, so a
                // null format fails only then.
                Log.d(tagShow, String.format(format!!, arg))
            }
        }

        // Like logDebug, this goes through buildTag, so a null tag throws before the loggable
        // check.
        fun logError(tag: String?, message: String?, t: Exception?) {
            val tagShow: String = buildTag(tag)
            if (Log.isLoggable(tagShow, Log.ERROR)) {
                Log.e(tagShow, message, t)
            }
        }

        // A null tag throws at the !! operator. Before API 26 the tag is cut to 23 characters. For
        // example, "NotificationService" gives the 28-character "TRuntime.NotificationService",
        // which is cut to "TRuntime.NotificationSe".
        fun buildTag(tag: String?): String {
            val tagShow = "TRuntime." + tag!!
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return tagShow
            } else {
                return if ((tagShow.length > 23)) tagShow.substring(0, 23) else tagShow
            }
        }

        // Maps a single-bit value from 1 to 256 to its bit position; for example, 16 gives 4.
        // Zero, values above 256, and values with several bits set, such as 3, all throw.
        fun typeToBitIndex(type: Int): Int {
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
            }
        }

        // Mixes the bits of the hash with the MurmurHash3 constants.
        fun scrambleHash(hash: Int): Int {
            // Int multiplication wraps on overflow. An input of 0 always yields 0.
            val k1 = Integer.rotateLeft(hash * -0x3361d2af, 15)
            return k1 * 0x1b873593
        }


        // A null object hashes as 0, so it scrambles to 0 as well.
        fun hashObject(obj: Any?): Int {
            val hash = obj?.hashCode() ?: 0
            return scrambleHash(hash)
        }

        // On API 31 and later this returns the distance that onPullDistance reports as consumed.
        // Earlier versions call onPull and return deltaDistance unchanged.
        fun onEdgePull(
            edgeEffect: EdgeEffect,
            deltaDistance: Float,
            displacement: Float
        ): Float {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                edgeEffect.onPullDistance(deltaDistance, displacement)
            else {
                edgeEffect.onPull(deltaDistance, displacement)
                deltaDistance
            }
        }

        // The Nothing return type lets each catch branch in loadGlideModule end without assigning
        // module, so module is definitely assigned after the try.
        fun failInstantiation(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
            throw RuntimeException(
                "Unable to instantiate GlideModule implementation for $clazz",
                e
            )
        }

        // The created instance is never accepted as a module, so this always ends in an exception.
        fun loadGlideModule(className: String) {
            var clazz: Class<*>
            try {
                // A missing class is reported as an IllegalArgumentException, with the
                // ClassNotFoundException as its cause.
                clazz = Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException(
                    "Unable to find GlideModule implementation",
                    e
                )
            }
            var module: Any
            try {
                // getDeclaredConstructor looks up the no-argument constructor. A missing
                // constructor, an inaccessible one, or a constructor that throws each ends in
                // failInstantiation.
                module = clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                failInstantiation(clazz, e)
            } catch (e: IllegalAccessException) {
                failInstantiation(clazz, e)
            } catch (e: NoSuchMethodException) {
                failInstantiation(clazz, e)
            } catch (e: InvocationTargetException) {
                failInstantiation(clazz, e)
            }
            throw RuntimeException("Expected instanceof GlideModule, but found: $module")
        }


        // These three helpers call straight through to Drawable. A null ColorStateList or mode is
        // passed on as given.
        fun setDrawableTint(drawable: Drawable, tintColor: Int) {
            drawable.setTint(tintColor)
        }

        fun setDrawableTintList(drawable: Drawable, tint: ColorStateList?) {
            drawable.setTintList(tint)
        }

        fun setDrawableTintMode(drawable: Drawable, tintMode: PorterDuff.Mode?) {
            drawable.setTintMode(tintMode)
        }
    }
}
