package o

import kotlinx.coroutines.flow.FlowCollector

class FlowSourceCollector<T>(private val to: FlowCollector<T>) : FlowCollector<FlowSource<T>> {
    /**
     * Each inner flow goes to the same downstream collector, in arrival order.
     */
    override suspend fun emit(value: FlowSource<T>) = FlowOps.emitAllFrom(to, value)
}
