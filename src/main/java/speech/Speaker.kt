/*
 * Reads the shared engine on every use, so speech always goes through whatever
 * util.SpeechEngine.tts holds at that moment; with no engine, speak does nothing.
 */
package speech

import android.app.NotificationManager
import android.content.Context
import android.speech.tts.TextToSpeech
import com.example.callerannouncer.MyApplication

/**
 * The announcers' access to the engine that MyApplication created (util.SpeechEngine.tts).
 * Speech is tagged "TTS_UTTERANCE_ID", the id app.feature.TtsListener waits for.
 */
object Speaker {
    val textToSpeech: TextToSpeech?
        get() = util.SpeechEngine.tts

    /** Flushes what is still queued, so the newest announcement is heard at once. */
    fun speak(text: String) {
        // The null params bundle keeps the engine's defaults, and the status that speak returns is
        // dropped.
        textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "TTS_UTTERANCE_ID")
    }

    /**
     * Called after the engine was stopped. A stopped utterance never reaches TtsListener.onDone,
     * so the notification id 1 that onDone cancels is cancelled here.
     */
    fun reset() {
        (MyApplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .cancel(1)
    }
}
