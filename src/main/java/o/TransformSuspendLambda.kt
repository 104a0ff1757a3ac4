package o

import kotlinx.coroutines.flow.FlowCollector

/**
 * Implements the suspend function type, so it can be passed where a (collector, value) lambda is
 * expected.
 */
class TransformSuspendLambda<T, R>(private val transform: suspend (T) -> FlowSource<R>) :
    suspend (FlowCollector<R>, T) -> Unit {
    // Emits every value of the flow produced for the incoming value.
    override suspend fun invoke(collector: FlowCollector<R>, v: T) {
        FlowOps.emitAllFrom(collector, transform(v))
    }
}
