/*
 * Extension helpers that wrap a flow: one passes each value to a lambda that has the collector as
 * its receiver, and the other emits the suspended mapping of each value.
 */
package o

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

fun <T, R> Flow<T>.transformFlow(transform: suspend FlowCollector<R>.(T) -> Unit): Flow<R> = TransformedFlow(transform, this)

fun <T, R> Flow<T>.transformSuspend(compat: suspend (T) -> R): Flow<R> = FlowOps.transformWith(this) { value -> emit(compat(value)) }

private val defaultConcurrency = systemProp(
    "kotlinx.coroutines.flow.defaultConcurrency",
    16, 1, Int.MAX_VALUE
)
