/*
 * Toggles the first camera's torch in phases of onDelay ms lit and offDelay ms dark, driven by
 * FlashAlertHelper.torchOn, and TorchBlinkLoop wraps it so it can be passed to launch.
 */
package app.feature

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import app.flash.FlashAlertHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Blinks the torch for as long as it is switched on
suspend fun blinkLoop(context: Context, onDelay: Int, offDelay: Int) {
    // The flag is checked only before each cycle, so clearing it stops the blinking after the
    // current on and off phases finish, up to 600 ms later at 300/300.
    while (FlashAlertHelper.torchOn) {
        val onManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Each phase fetches the camera service anew and stores it in the shared
        // FlashAlertHelper.cameraManager before toggling through it.
        FlashAlertHelper.cameraManager = onManager
        try {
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

/** Runs blinkLoop as a launch block: CoroutineScope(IO).launch(block = TorchBlinkLoop(context, 300, 300)). */
class TorchBlinkLoop(private val context: Context, private val onDelay: Int, private val offDelay: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = blinkLoop(context, onDelay, offDelay)
}
