package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app names: IO for torch work, DEFAULT for the measurement calls.
 */
object CoroutineDispatchers {
    val IO: CoroutineDispatcher get() = Dispatchers.IO
    val DEFAULT: CoroutineDispatcher get() = Dispatchers.Default
}
