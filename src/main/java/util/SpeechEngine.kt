/*
 * A process-wide holder; tests reset it by assigning null and false directly.
 */
package util

import android.speech.tts.TextToSpeech

/**
 * The app's one text-to-speech engine. MyApplication creates it at start-up and
 * feature.TtsInitListener sets ttsInitialized once the engine is ready; speech.Speaker speaks
 * through it.
 */
object SpeechEngine {
    @JvmField
    var tts: TextToSpeech? = null

    @JvmField
    var ttsInitialized = false
}
