package o

import kotlinx.coroutines.flow.FlowCollector

class MappingFlow(
    private val transform: suspend (Any?) -> Any?,
    private val flow: FlowSource<Any?>
) : FlowSource<Any?> {
    /**
     * Every collect call wraps the given collector in a new MappingCollector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(MappingCollector(collector, transform))
}
