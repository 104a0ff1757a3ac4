package o

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll

/**
 * Implements the suspend function type, so it can be passed where a (collector, value) lambda is
 * expected.
 */
class TransformSuspendLambda<T, R>(private val transform: suspend (T) -> Flow<R>) :
    suspend (FlowCollector<R>, T) -> Unit {
    // Emits every value of the flow produced for the incoming value.
    override suspend fun invoke(collector: FlowCollector<R>, v: T) {
        collector.emitAll(transform(v))
    }
}
