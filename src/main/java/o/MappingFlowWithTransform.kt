/*
 * Maps lazily: each collect wraps the downstream collector in a MappingCollectorWithTransform and
 * then collects the source flow.
 */
package o

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class MappingFlowWithTransform(
    private val transform: suspend (Any?) -> Any?,
    private val flow: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(MappingCollectorWithTransform(collector, transform))
}
