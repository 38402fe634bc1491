/*
 * Builds a Handler for a Looper that sends asynchronous messages where the platform allows it. At
 * load time it keeps one for the main looper in MainHandlerHolder, or null if creating it throws.
 */
package app.util.async

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Creates an asynchronous [Handler] for the given [Looper], falling back to a plain one.
 */
fun createHandler(looper: Looper): Handler {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        else -> {
            // Below API 28 the hidden constructor is called with a null callback and async set to
            // true. Only NoSuchMethodException falls back to a plain Handler.
            try {
                // Handler(Looper, Handler.Callback, boolean);
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType!!
                )
                    .newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }

}

@Volatile
private var choreographer: Choreographer? = null

/**
 * runCatching turns any exception from createHandler into a null holder.
 */
private val mainHandlerHolder: MainHandlerHolder? = runCatching {
    MainHandlerHolder(createHandler(Looper.getMainLooper()))
}.getOrNull()
