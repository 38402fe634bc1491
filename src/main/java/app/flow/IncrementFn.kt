/*
 * Used as a fold operation over a CoroutineContext starting at zero, yields its element count.
 */
package app.flow

import kotlin.coroutines.CoroutineContext

object IncrementFn :
    Function2<Int, CoroutineContext.Element, Int> {

    override fun invoke(
        acc: Int,
        element: CoroutineContext.Element
    ): Int {
        return acc + 1
    }
}
