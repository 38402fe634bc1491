package app.util.async

import android.os.Handler

/**
 * Holds the main-looper handler that MainThreadHandler creates.
 */
class MainHandlerHolder(val handler: Handler)
