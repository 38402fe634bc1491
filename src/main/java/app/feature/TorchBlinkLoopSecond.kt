/*
 * Loops a torch blink, lit for onDelay ms then dark for offDelay ms, for as long as
 * FlashAlertHelper.torchOn reads true; TorchBlinkLoopSecond adapts it to a coroutine launch block.
 */
package app.feature

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import app.flash.FlashAlertHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun blinkLoopSecond(context: Context, onDelay: Int, offDelay: Int) {
    // If torchOn is already false on entry, the torch is never touched and the function returns at
    // once.
    while (FlashAlertHelper.torchOn) {
        val onManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        FlashAlertHelper.cameraManager = onManager
        try {
            val cameraId = onManager.cameraIdList[0]
            FlashAlertHelper.cameraManager!!.setTorchMode(cameraId, true)
        } catch (_: CameraAccessException) {
        }
        // Non-positive delays return immediately, so 0/0 toggles the torch as fast as the loop can
        // run.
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

/** Runs blinkLoopSecond as a launch block. */
class TorchBlinkLoopSecond(private val context: Context, private val onDelay: Int, private val offDelay: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = blinkLoopSecond(context, onDelay, offDelay)
}
