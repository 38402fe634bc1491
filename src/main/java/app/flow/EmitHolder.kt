/*
 * Exposes FlowCollector.emit as a plain three-argument function taking the collector, value and
 * continuation.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

object EmitHolder {

    @Suppress("UNCHECKED_CAST")
    val EMIT: Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?> =
        EmitReference.EMIT_REF as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
}
