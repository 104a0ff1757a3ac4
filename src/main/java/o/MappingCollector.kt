/*
 * Adapts a collector by applying the suspending transform to each value and forwarding the result
 * downstream.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

class MappingCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val transform: suspend (T) -> Any?
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(transform(value))
}
