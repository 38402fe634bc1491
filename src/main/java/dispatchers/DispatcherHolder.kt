package dispatchers

import kotlinx.coroutines.Dispatchers

/** The dispatcher the premium screen collects the billing status message on: the main thread. */
object DispatcherHolder {
    val dispatcher = Dispatchers.Main
}
