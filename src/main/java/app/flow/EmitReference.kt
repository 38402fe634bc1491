/*
 * Holds FlowCollector.emit as a suspend function value that EmitHolder reinterprets.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

object EmitReference {
    val EMIT_REF: suspend (FlowCollector<Any?>, Any?) -> Unit = FlowCollector<Any?>::emit
}
