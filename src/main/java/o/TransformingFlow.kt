/*
 * Wraps a SharedFlow so that collect passes the collector to originalFlow inside a
 * SubscribedFlowCollector with the transformer; every other member delegates to originalFlow.
 */
package o

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SubscribedFlowCollector

internal class TransformingFlow<T>(
    private val originalFlow: SharedFlow<T>,
    private val transformer: suspend FlowCollector<in T>.() -> Unit
) : SharedFlow<T> by originalFlow {
	override suspend fun collect(
		collector: FlowCollector<T>
	): Nothing = originalFlow.collect(SubscribedFlowCollector(collector, transformer))
}
