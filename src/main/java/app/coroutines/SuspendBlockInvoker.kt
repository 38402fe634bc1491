@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that calls [block] with [value] when started in a [CoroutineScope]. */
public class SuspendBlockInvoker(
    completion: Continuation<Any?>?,

    private val block: suspend (Any?) -> Any?,
    private val value: Any?,
) : SuspendLambda(2, completion) , (CoroutineScope, Continuation<Any?>) -> Any? {

    // 0 = not started, 1 = waiting for block to resume
    public var label: Int = 0

    override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The new instance starts at label 0 and shares block and value.
        return SuspendBlockInvoker(completion as Continuation<Any?>, block, this.value) as Continuation<Unit>
    }

    override fun `invoke`(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as SuspendBlockInvoker).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {

        val suspended: Any = COROUTINE_SUSPENDED
        var label = this.label
        var outcome: Any? = null
        if (label == 0) {
            result.getOrThrow()
            // Set before calling block so that a later resume takes the label 1 branch instead of
            // running block again.
            this.label = 1
            // Calls the suspend function directly with this as its continuation; if it suspends,
            // its result arrives later through invokeSuspend.
            outcome = (block as (Any?, Continuation<Any?>) -> Any?).invoke(this.value, this)
            if (outcome === suspended) return suspended
        } else {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            // A failed resume rethrows here.
            outcome = result.getOrThrow()
        }
        return outcome
    }
}
