/*
 * Blinks the first camera's torch on for onDelay ms and off for offDelay ms until
 * FlashAlertHelper.torchOn is cleared; TorchBlinkLoopAlt lets it be passed to launch.
 */
package app.feature

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import app.flash.FlashAlertHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun blinkLoopAlt(context: Context, onDelay: Int, offDelay: Int) {
    // Once started, a cycle runs its off phase before the flag is read again, so a normal exit
    // leaves the torch off.
    while (FlashAlertHelper.torchOn) {
        val onManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        FlashAlertHelper.cameraManager = onManager
        try {
            // A CameraAccessException skips only this toggle; the loop carries on to the delay.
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

/** Runs blinkLoopAlt as a launch block. */
class TorchBlinkLoopAlt(private val context: Context, private val onDelay: Int, private val offDelay: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = blinkLoopAlt(context, onDelay, offDelay)
}
