/*
 * Logs text-to-speech progress. When the utterance with id TTS_UTTERANCE_ID finishes or fails, it
 * cancels notification 1 through the application context; other utterance ids are only logged.
 */
package app.feature

import android.app.NotificationManager
import android.content.Context
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import com.example.callerannouncer.MyApplication

class TtsListener: UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {
        Log.e("tts", "TTS Start Speaking")
    }

    override fun onDone(utteranceId: String?) {

        // Finish and error run the same cleanup, so the notification goes away whether speech ends
        // normally or not.
        if (utteranceId == "TTS_UTTERANCE_ID") {
            (MyApplication.appContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .cancel(1)
        }
        Log.e("tts", "TTS finish Speaking")
    }



    override fun onError(utteranceId: String?) {
        if (utteranceId == "TTS_UTTERANCE_ID") {
            (MyApplication.appContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .cancel(1)
        }
        Log.e("tts", "Error occurs during speech")
    }
}
