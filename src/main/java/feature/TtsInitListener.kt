/*
 * Completes the engine's setup only when initialisation succeeds.
 */
package feature

import android.speech.tts.TextToSpeech
import app.feature.TtsListener
import util.SpeechEngine

/**
 * Told by the engine that MyApplication created when it is ready: marks it initialised and
 * attaches TtsListener to its utterances.
 */
class TtsInitListener : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        // Any other status leaves ttsInitialized false and attaches no progress listener, so
        // TtsListener never hears of any utterance.
        if (status == TextToSpeech.SUCCESS) {
            SpeechEngine.ttsInitialized = true
            // tts is read when this callback runs; if the slot is null by then, ?. skips attaching
            // the listener.
            SpeechEngine.tts?.setOnUtteranceProgressListener(TtsListener())
        }
    }
}
