package app.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * Counts the elements of an emission context that match the owner's context;
 * a mismatching element yields [Int.MIN_VALUE]. For the [Job] element the
 * emitting job must be a child of the owner's job.
 */
class InvariantCheck(
    private val owner: FlowOwner,
) : (Int, CoroutineContext.Element) -> Int {

    /**
     * Fold step: index counts matched elements. A mismatch returns Int.MIN_VALUE, and later +1
     * steps keep the total far below any real count.
     */
    override fun invoke(
        index: Int,
        element: CoroutineContext.Element
    ): Int {

        val key = element.key

        val originElement = owner.context[key]

        // The Job is matched by ancestry rather than identity, skipping scoped coroutines between
        // the emitter and the owner's job.
        if (key === Job) {

            val originChildJob = originElement as Job?

            var job = element as Job?

            // Walk upward across scoped coroutines in the Job hierarchy
            while (job != null) {

                // We have reached the owner job,
                // or a job that is not a scoped coroutine
                if (job === originChildJob || job !is ScopeCoroutine<*>) {
                    break
                }

                // Scoped coroutine, continue with its parent
                job = job.parent
            }

            // The walk stopped at a job that is not the owner's, or ran out of parents. If the
            // owner has no Job, reaching null counts as a match.
            if (job !== originChildJob) {

                throw IllegalStateException(
                    buildString {
                        append(
                            "Flow invariant is violated:\n"
                        )

                        append(
                            "\t\tEmission from another coroutine is detected.\n"
                        )

                        append(
                            "\t\tChild of "
                        )

                        append(
                            job
                        )

                        append(
                            ", expected child of "
                        )

                        append(
                            originChildJob
                        )

                        append(
                            ".\n"
                        )

                        append(
                            "\t\tFlowCollector is not thread-safe " +
                                    "and concurrent emissions are prohibited.\n"
                        )

                        append(
                            "\t\tTo mitigate this restriction please use " +
                                    "'channelFlow' builder instead of 'flow'"
                        )
                    }
                )
            }

            // An owner context without a Job contributes nothing to the count.
            return if (originChildJob != null) {
                index + 1
            } else {
                index
            }
        } else {

            // Every other element must be the very same instance as in the owner's context.
            if (originElement !== element) {

                return Int.MIN_VALUE
            }

            return index + 1
        }
    }
}
