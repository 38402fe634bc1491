package app.flow

import app.ui.listeners.ChannelFlow
import kotlinx.coroutines.channels.ProducerScope

/**
 * Producer body that makes the flow send its values into the producer scope.
 */
class CollectFlow(
    private val flow: ChannelFlow<*>,
) : suspend (ProducerScope<Any?>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        (flow as ChannelFlow<Any?>)
            .collectInto(scope)
    }
}
