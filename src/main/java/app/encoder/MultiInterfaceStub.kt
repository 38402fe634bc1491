package app.encoder

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Path
import android.text.Spannable
import android.util.Log
import animation.Frame
import bytes.ByteBuffers
import cache.CacheEntry
import config.TestDeviceConfig
import encoding.EncodeOptions
import encoding.FileEncoder
import factory.InstanceFactory
import framework.DatabaseOpenHelper
import gif.GifFrameLoader
import gif.GifImageDrawable
import keyframe.KeyframeSource
import resource.ValueHolder
import shape.Edge
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import sqlite.OpenHelperFactory
import store.DataUpdater
import store.MigrationBlock
import java.io.File
import java.io.IOException

/**
 * type affects only clearList; the Edge constructor sets it to 5.
 */
open class MultiInterfaceStub(
    val type: Int,
) : OpenHelperFactory, FileEncoder, KeyframeSource, InstanceFactory, com.bumptech.glide.manager.h,
    com.bumptech.glide.manager.g_2, com.bumptech.glide.manager.n_2 {

    override fun create(config: OpenHelperConfig): OpenHelper {

        // Each cast throws ClassCastException if the config holds another type.
        val context = config.context as Context
        val definition = config.definition as TestDeviceConfig
        val name = config.name as String
        val noBackupNoCreate = config.noBackupNoCreate
        return DatabaseOpenHelper(context, name, definition, noBackupNoCreate)
    }

    override fun isEnabledAt(value: Float): Boolean {
        // isEnabledAt is unsupported and always throws.
        throw IllegalStateException("not implemented")
    }

    override fun current(): Frame {
        throw IllegalStateException("not implemented")
    }

    // Listeners are started as soon as they are added.
    override fun c(listener: com.bumptech.glide.manager.i) {
        listener.onStart()
    }

    override fun strategy(options: EncodeOptions): Int {
        // This is 1 for any options.
        return 1
    }

    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        // The GIF bytes are written unchanged. The read-only view has its own position, so writing
        // leaves the decoder buffer's position as it was.
        val drawable = (data as ValueHolder<*>).get() as GifImageDrawable
        return try {
            ByteBuffers.toFile((drawable.state.loader as GifFrameLoader).decoder.data.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun isChangedAt(value: Float): Boolean {
        return false
    }

    override fun newInstance(): Any {

        return ArrayList<Any>()
    }

    /**
     * f ignores the listener, so nothing undoes the onStart from c.
     */
    override fun f(listener: com.bumptech.glide.manager.i) {
    }

    override fun endValue(): Float {
        return 1F
    }

    override fun startValue(): Float {
        return 0F
    }

    override fun isEmpty(): Boolean {
        return true
    }

    constructor(first: Edge, second: Edge) : this(5) {
        // value is fixed at 0, so this check never throws.
        val value: Float = 0.0f
        if (!(value <= 0.0f)) {
            throw IllegalArgumentException()
        }
    }

    companion object {

        // Runs the update, then every collected clean-up step; clean-up failures are combined and rethrown.
        @JvmStatic
        suspend fun collectAll(stub: MultiInterfaceStub, list: List<*>, updater: DataUpdater) {
            // cleanUps is handed to update inside a MigrationBlock, and whatever it holds
            // afterwards runs in order.
            val cleanUps = ArrayList<suspend () -> Unit>()
            updater.update(MigrationBlock(list, cleanUps, null))
            var failure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    // Every step runs even after an earlier one failed.
                    cleanUp()
                } catch (e: Throwable) {
                    val previous = failure
                    if (previous == null) {
                        failure = e
                    } else {
                        // Each later failure is passed to e_2.a along with the first one; only the
                        // first is thrown.
                        com.bumptech.glide.e_2.a(previous, e)
                    }
                }
            }
            val error = failure
            if (error != null) {
                // This is thrown only after all steps have run.
                throw error
            }
        }

        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): android.graphics.Path {
            val path = android.graphics.Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(pm: android.content.pm.PackageManager, packageName: String): Array<android.content.pm.Signature>? {

        // This throws NameNotFoundException for a package that is not installed.
        return pm.getPackageInfo(packageName,
            android.content.pm.PackageManager.GET_SIGNATURES
        ).signatures
    }

    fun getCachedValue(obj: Any): Int { return (obj as CacheEntry).cachedValue}

    private fun onEvent(event: Any) {
    }

    fun isCachedFlag(obj: Any): Boolean {
    return (obj as CacheEntry).cachedFlag}

    fun hasSpannable(spannable: Spannable): Boolean {
    return false}

    fun clearList(obj: Any?) {
    when (type) {
    // Type 8 leaves the list untouched. Any other type needs a MutableList, and null throws.
    8 -> {}
    else -> (obj as MutableList<*>).clear()
    }
    }
}
