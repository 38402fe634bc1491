/*
 * Flashes the first camera's torch a fixed number of times, waiting onDelay ms lit and offDelay ms
 * dark per round; TorchBlinkCoroutine wraps this so it can be passed as a coroutine launch block.
 */
package app.feature

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import app.flash.FlashAlertHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun blinkTorch(repeatCount: Int, context: Context, onDelay: Int, offDelay: Int) {
    // Three rounds at 300/300 take about 1800 ms; a zero or negative count does nothing.
    repeat(repeatCount) {
        val onManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        FlashAlertHelper.cameraManager = onManager
        try {
            // Torch access errors are swallowed so one failed toggle doesn't end the run, but with
            // no camera ids the index throws out of the function.
            val cameraId = onManager.cameraIdList[0]
            FlashAlertHelper.cameraManager!!.setTorchMode(cameraId, true)
        } catch (_: CameraAccessException) {
        }
        delay(onDelay.toLong())
        val offManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        FlashAlertHelper.cameraManager = offManager
        try {
            val cameraId = offManager.cameraIdList[0]
            FlashAlertHelper.cameraManager!!.setTorchMode(cameraId, false)
        } catch (_: CameraAccessException) {
        }
        delay(offDelay.toLong())
    }
}

/** Runs blinkTorch as a launch block (FlashAlertHelper.blinkFlash). */
class TorchBlinkCoroutine(
    private val repeatCount: Int,
    private val context: Context,
    private val onDelay: Int,
    private val offDelay: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = blinkTorch(repeatCount, context, onDelay, offDelay)
}
