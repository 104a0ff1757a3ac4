/*
 * Collects flows only for their side effects: helpers drain into a no-op collector, run only the
 * latest action, or drain inside a scope. Two collectors forward values to a lambda, one of them
 * with a running index.
 */
package o

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

suspend fun Flow<*>.drain() = collect(NoOpCollector)

/**
 * mapLatest cancels an action still running when a newer value arrives, and buffer(0) makes the
 * hand-off rendezvous.
 */
suspend fun <T> Flow<T>.collectLatest(action: suspend (T) -> Unit) = mapLatest(action).buffer(0).drain()

suspend fun <T> FlowCollector<T>.invokeAndPerform(flow: Flow<T>) {
    checkCollector()
    flow.collect(this)
}

fun Flow<*>.launchIn(scope: CoroutineScope) = scope.launch {
    drain()
}

internal class ValueCollector<T>(private val action: suspend (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) = action(value)
}

internal class IndexedCollector<T>(private val list: suspend (Int, T) -> Unit) : FlowCollector<T> {
    private var index = 0

    override suspend fun emit(value: T) {
        val current = index++
        // A negative index means the counter wrapped past Int.MAX_VALUE
        if (current < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        list(current, value)
    }
}
