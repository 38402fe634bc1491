package app.flow

import app.ui.listeners.ChannelFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Runs a ChannelFlow by producing its values into a channel in the given scope, then forwarding
 * them all to the collector.
 */
class CollectScope(
    private val collector: FlowCollector<*>,
    private val flow: ChannelFlow<*>,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // An optional channel is produced with the default buffer size
        val capacity = if (flow.capacity == Channel.OPTIONAL_CHANNEL) {
            Channel.BUFFERED
        } else {
            flow.capacity
        }

        val collectFlow = CollectFlow(flow)

        val channel = scope.produce(
            context = flow.context,
            capacity = capacity,
            onBufferOverflow = flow.onBufferOverflow,
            start = CoroutineStart.ATOMIC
        ) {
            collectFlow.invoke(this)
        }

        (collector as FlowCollector<Any?>)
            .emitAll(channel)
    }
}
