package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutine builders in the call form the app uses: the scope and block are passed in, and flags
 * marks the arguments left at their default (bit 1: the context), e.g. 3 launches in the scope's
 * own context.
 */
object CoroutineHelper {

    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        flags: Int
    ): Job {
        val launchContext = if (flags and 1 != 0 || context == null) EmptyCoroutineContext else context
        return scope.launch(launchContext, block = block)
    }

    fun <T> async(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> {
        return scope.async(block = block)
    }

    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
