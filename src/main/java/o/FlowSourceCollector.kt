/*
 * Flattens a flow of flows: each inner flow it receives is fully emitted into the target before
 * emit returns.
 */
package o

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll

class FlowSourceCollector<T>(private val to: FlowCollector<T>) : FlowCollector<Flow<T>> {
    override suspend fun emit(value: Flow<T>) = to.emitAll(value)
}
