/*
 * Starts a coroutine that writes into a new channel and hands it to the caller as a
 * ReceiveChannel, and adds a suspend helper that keeps a producer waiting until its channel
 * closes. The short produce overload fills in suspend-on-full buffering, default start and no
 * completion handler, then calls the full overload.
 */
package o

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

public suspend inline fun ProducerScope<*>.awaitClose(noinline block: () -> Unit = {}) {
    // shall only be invoked in the producer's coroutine context
    if (kotlin.coroutines.coroutineContext[Job] === this) {
        try {
            // Suspends until the channel closes from either side, and cancellation of the producer
            // also ends the wait by throwing out of this call.
            suspendCancellableCoroutine<Unit> { cont ->
                invokeOnClose { cont.resume(Unit) }
            }
        } finally {
            // Runs whether the wait ended by close or by cancellation, so the caller's cleanup
            // always runs once.
            block()
        }
    } else
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
}

public fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> = produce(context, capacity, BufferOverflow.SUSPEND, CoroutineStart.DEFAULT, null, block)

public fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)? = null,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    // With capacity 0, the default, the channel is a rendezvous channel, so each send waits for a
    // receiver.
    val channel = Channel<E>(capacity, onBufferOverflow)
    val newContext = newCoroutineContext(context)
    val coroutine = ProducerCoroutine(newContext, channel)
    // The handler is registered before start, so it is in place even if an undispatched start
    // finishes the block at once.
    if (onCompletion != null) {
        coroutine.invokeOnCompletion(handler = onCompletion)
    }
    // The coroutine is both the block's receiver and the returned channel, so consumers read what
    // the block sends.
    coroutine.start(start, coroutine, block)
    return coroutine
}
