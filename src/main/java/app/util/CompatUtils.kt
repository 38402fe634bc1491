/*
 * Declares a set of abstract UI hooks with no implementation here, plus a companion of static
 * helpers that do not depend on each other or on an instance. The helpers resolve themed colours
 * and drawables from attribute arrays, and read an ActivityResult from a Bundle across API levels.
 * They also build an emoji font configuration from a system font provider, turn a Play services
 * Task into a suspending call, and pack an Int or Long duration into a single Long. The two
 * duration helpers share the private convertUnit, and the companion also keeps one nullable Dialog
 * slot visible to every caller.
 */
package app.util

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.TintTypedArray
import androidx.core.os.BundleCompat
import androidx.core.provider.FontRequest
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import androidx.activity.result.ActivityResult

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.emoji2.text.FontRequestEmojiCompatConfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import java.util.ArrayList
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A subclass must implement every abstract member below; none of the companion helpers needs an
 * instance to be called.
 */
abstract class CompatUtils {
    abstract fun addInputFilters(filters: Array<InputFilter>): Array<InputFilter>
    abstract fun getFloatForIndex(index: Int): Float
    abstract fun getMarginEnd(params: ViewGroup.MarginLayoutParams): Int
    abstract fun getState(): Int
    abstract fun getViewOffset(view: View): Int
    abstract fun isAtThreshold(velocity: Float): Boolean
    abstract fun isEnabled(): Boolean
    abstract fun isViewAttached(view: View): Boolean
    abstract fun setExpanded(expanded: Boolean)
    abstract fun setMargins(params: ViewGroup.MarginLayoutParams, leftMargin: Int, topMargin: Int)
    abstract fun setVisible(animate: Boolean)
    abstract fun wrapTransformation(method: TransformationMethod?): TransformationMethod?

    abstract fun getCount(): Int

    abstract fun getLineCount(): Int

    abstract fun getMaxValue(): Int

    abstract fun getMinValue(): Int

    abstract fun getScrollRange(parent: CoordinatorLayout): Int

    abstract fun isInside(x: Float, y: Float): Boolean

    abstract fun shouldDismiss(child: View, velocity: Float): Boolean

    companion object {
        @JvmStatic
        fun getColorStateList(
            context: Context,
            typedArray: TypedArray,
            index: Int
        ): ColorStateList? {
            // A non-zero resource id is resolved through AppCompatResources first. A missing id, or a
            // null result from that lookup, falls back to the attribute's own value.
            if (typedArray.hasValue(index) && (typedArray.getResourceId(index, 0) != 0)) {
                val colorStateList =
                    AppCompatResources.getColorStateList(
                        context,
                        typedArray.getResourceId(index, 0)
                    )
                if (colorStateList != null) {
                    return colorStateList
                }
            }
            // This fallback also covers plain colour values, such as a literal hex colour, for
            // which getResourceId returns 0 and the AppCompat lookup is skipped.
            return typedArray.getColorStateList(index)
        }

        @JvmStatic
        fun getColorStateList(
            context: Context,
            builder: TintTypedArray,
            index: Int
        ): ColorStateList? {
            // The resource id is read from the TypedArray the builder wraps. The
            // fallback reads through the builder, not the array.
            val typedArray = builder.wrappedTypeArray
            if (typedArray.hasValue(index) && (typedArray.getResourceId(index, 0) != 0)) {
                val colorStateList =
                    AppCompatResources.getColorStateList(context, typedArray.getResourceId(index, 0))
                if (colorStateList != null) {
                    return colorStateList
                }
            }
            // The builder's lookup is only reached when the attribute has no resource id or
            // AppCompatResources returned null.
            return builder.getColorStateList(index)
        }

        @JvmStatic
        fun getDrawable(context: Context, typedArray: TypedArray, index: Int): Drawable? {
            // Same order as the colour lookup: a resource id through AppCompatResources first, then
            // the attribute's own drawable.
            if (typedArray.hasValue(index) && (typedArray.getResourceId(index, 0) != 0)) {
                val drawable =
                    AppCompatResources.getDrawable(
                        context,
                        typedArray.getResourceId(index, 0)
                    )
                if (drawable != null) {
                    return drawable
                }
            }
            // A drawable attribute that is absent yields whatever typedArray.getDrawable returns
            // for a missing index.
            return typedArray.getDrawable(index)
        }

        @JvmStatic
        fun getParcelableCompat(bundle: Bundle?, key: String?): Any? {
            // On API 34 and above, the lookup is given the ActivityResult class, so the bundle
            // entry is read as that type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return BundleCompat.getParcelable(
                    bundle,
                    key,
                    ActivityResult::class.java
                )
            }
            // On older API levels the bundle must be non-null, because the !! throws on null. An
            // entry that is present but not an ActivityResult yields null rather than a cast
            // failure.
            val parcelable = bundle!!.getParcelable<Parcelable>(key)
            return if (ActivityResult::class.java.isInstance(parcelable)) parcelable else null
        }

        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            // The comparison is inclusive: a font scale of 1.3 counts as large, 1.15 does not.
            return context.resources.configuration.fontScale >= 1.3f
        }

        @JvmStatic
        fun setViewWidth(view: View, width: Int) {
            // The view must already have layout params, since the width is written into them
            // directly. requestLayout is needed for the new width to be measured.
            view.layoutParams.width = width
            view.requestLayout()
        }

        @JvmStatic
        fun createEmojiConfig(context: Context): FontRequestEmojiCompatConfig? {
            val packageManager = context.packageManager
            Objects.requireNonNull(
                packageManager,
                "Package manager required to locate emoji font provider"
            )
            val intent =
                Intent("androidx.content.action.LOAD_EMOJI_FONT")
            val queryIntentContentProviders =
                packageManager.queryIntentContentProviders(intent, 0)
            var providerInfo: ProviderInfo? = null
            val iterator: Iterator<*> = queryIntentContentProviders.iterator()

            // Take the first provider that belongs to a system app
            while (iterator.hasNext()) {
                val resolveInfo = iterator.next() as ResolveInfo
                val info = resolveInfo.providerInfo
                if (info != null) {
                    val applicationInfo = info.applicationInfo
                    if (applicationInfo != null) {
                        val isSystemApp =
                            (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
                        if (isSystemApp) {
                            providerInfo = info
                            break
                        }
                    }
                }
            }

            // The request stays null when no system provider was found or its package lookup
            // failed, and the method then returns null.
            var fontProviderConfig: FontRequest? = null
            if (providerInfo != null) {
                try {
                    val providerAuthority = providerInfo.authority
                    val providerPackage = providerInfo.packageName
                    val signatures =
                        packageManager.getPackageInfo(providerPackage, PackageManager.GET_SIGNATURES).signatures!!
                    // Every signing certificate of the provider package goes into one list, and
                    // that list is wrapped as the single accepted signature set of the request.
                    val cert: MutableList<ByteArray> = ArrayList()
                    val count = signatures.size

                    for (index in 0..<count) {
                        val signature = signatures[index]
                        cert.add(signature.toByteArray())
                    }

                    val signatureSets = Collections.singletonList(cert)
                    fontProviderConfig =
                        FontRequest(
                            providerAuthority,
                            providerPackage,
                            "emojicompat-emoji-font",
                            signatureSets
                        )
                } catch (e: PackageManager.NameNotFoundException) {
                    // A missing package is logged, not rethrown, so callers see only a null
                    // result.
                    Log.wtf(
                        "emoji2.text.DefaultEmojiConfig",
                        e
                    )
                }
            }

            // A config is built only when a font request exists, so a null return means no system
            // provider was usable.
            return fontProviderConfig?.let { FontRequestEmojiCompatConfig(context, it) }
        }

        @JvmStatic
        fun equalsNullSafe(a: Any?, b: Any?): Boolean {
            @Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
            return Objects.equals(a, b)
        }

        @JvmStatic
        suspend fun <T : Any?> await(task: Task<T?>): T? {
            // For a finished task the outcome is read at once with no suspension: a stored
            // exception is rethrown first, a cancelled task raises CancellationException, and
            // anything else returns the result.
            if (task.isComplete) {
                val exception = task.exception
                if (exception == null) {
                    return if (!task.isCanceled) {
                        task.result
                    } else {
                        throw (CancellationException(
                            "Task $task was cancelled normally."
                        ))
                    }
                } else {
                    throw exception
                }
            } else {
                // Otherwise the coroutine suspends until the task completes, and the listener runs
                // on the completing thread.
                return suspendCancellableCoroutine { cont: CancellableContinuation<T?> ->
                    task.addOnCompleteListener(
                        Runnable::run,
                        OnCompleteListener<T?> { done ->
                            val error = done.exception
                            // The listener checks in the same order as the completed branch,
                            // exception before cancellation, so a failed task never surfaces as a
                            // plain cancellation.
                            if (error != null) cont.resumeWithException(error)
                            else if (done.isCanceled) cont.cancel()
                            else cont.resume(done.result)
                        }
                    )
                }
            }
        }

        @JvmStatic
        fun durationFromInt(i: Int, sourceUnit: DurationUnit): Long {
            // DurationUnit is ordered from nanoseconds up, so units up to seconds take this
            // branch. An Int here always fits in nanoseconds after the shift: Int.MAX_VALUE
            // seconds is 2,147,483,647,000,000,000 ns, and doubled that is about 4.29e18, below
            // Long.MAX_VALUE of about 9.22e18.
            if (sourceUnit.compareTo(DurationUnit.SECONDS) <= 0) {
                val v =
                    convertUnit(
                        i.toLong(),
                        sourceUnit,
                        DurationUnit.NANOSECONDS
                    )
                // Shifting left leaves the low bit 0, which marks the value as nanoseconds;
                // minutes and larger go through durationFromLong, where the range check applies.
                return v shl 1
            } else {
                return durationFromLong(i.toLong(), sourceUnit)
            }
        }

        @JvmStatic
        fun durationFromLong(value: Long, sourceUnit: DurationUnit): Long {
            // The nanosecond limit is converted into the caller's unit, truncating. In seconds it
            // becomes 4611686018, so 10 seconds is in range and packs as 10,000,000,000 ns shifted
            // to 20,000,000,000.
            val nanosLimit =
                convertUnit(
                    4611686018426999999L,
                    DurationUnit.NANOSECONDS,
                    sourceUnit
                )
            val range = LongRange(-nanosLimit, nanosLimit)
            if (-nanosLimit <= value && value <= range.last) {
                val v =
                    convertUnit(
                        value,
                        sourceUnit,
                        DurationUnit.NANOSECONDS
                    )
                return v shl 1
            } else {
                // Values outside the nanosecond range are stored as milliseconds. The TimeUnit
                // conversion saturates at the Long bounds instead of wrapping.
                var millis =
                    DurationUnit.MILLISECONDS.toTimeUnit().convert(
                        value,
                        sourceUnit.toTimeUnit()
                    )
                // 4611686018427387903 is 2^62 minus 1, the largest magnitude that stays within a
                // Long after shifting left by one, so clamped millis never overflow the shift
                // below.
                val maxMillis = 4611686018427387903L
                val minMillis = -4611686018427387903L
                if (minMillis <= millis) {
                    if (millis > maxMillis) millis = maxMillis
                } else {
                    millis = minMillis
                }

                val v = millis shl 1
                // The added 1 sets the low bit, marking the packed value as milliseconds. For
                // example, Long.MAX_VALUE days saturates, clamps to 2^62 minus 1, and packs as
                // 2^63 minus 1.
                return v + 1L
            }
        }

        // Converts between duration units through TimeUnit, which saturates instead of overflowing.
        private fun convertUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
            targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

        /**
         * A single nullable Dialog kept in the companion and shared by every caller, so storing a
         * new dialog replaces the previous one.
         */
        @JvmField
        var dialog: Dialog? = null
    }
}
