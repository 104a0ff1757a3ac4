package o

import kotlinx.coroutines.flow.FlowCollector

fun <T, R> FlowSource<T>.transformFlow(transform: suspend FlowCollector<R>.(T) -> Unit): FlowSource<R> = TransformedFlow(transform, this)

/**
 * Each incoming value yields exactly one emitted value, after compat finishes.
 */
fun <T, R> FlowSource<T>.transformSuspend(compat: suspend (T) -> R): FlowSource<R> = FlowOps.transformWith(this) { value -> emit(compat(value)) }

/**
 * Read from a system property, with default 16 and bounds 1 to Int.MAX_VALUE.
 */
private val defaultConcurrency = systemProp(
    "kotlinx.coroutines.flow.defaultConcurrency",
    16, 1, Int.MAX_VALUE
)
