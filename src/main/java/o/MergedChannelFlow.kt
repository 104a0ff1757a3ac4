/*
 * Merges several flows into one channel-backed flow. Each source is collected concurrently in its
 * own coroutine, and every value is sent into a shared producer channel, so output order
 * interleaves by timing rather than by source.
 */
package o

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch

@OptIn(InternalCoroutinesApi::class)
class MergedChannelFlow<T>(
        private val flows: Iterable<Flow<T>>,
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * ChannelFlow fusion (such as buffer or flowOn) calls this to rebuild the flow with a new
     * context, capacity or overflow policy, keeping the same sources.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) =
            MergedChannelFlow(flows, context, capacity, onBufferOverflow)

    override fun produceImpl(scope: CoroutineScope) =
            scope.produce(context, capacity, block = ::collectTo)

    override suspend fun collectTo(scope: ProducerScope<T>): Unit {
        val collector = SendingCollector(scope)
        // The launches are children of the producer scope, so the channel stays open until every
        // source finishes, and a failure in one cancels the others.
        flows.forEach { scope.launch { it.collect(collector) } }
    }
}
