@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlin.coroutines.CoroutineContext

/** Passes [value] to this handler and reports any exception it throws to [context]. */
@OptIn(InternalCoroutinesApi::class)
fun <E> ((E) -> Unit).callUndeliveredElement(value: E, context: CoroutineContext) {
    callUndeliveredElementCatchingException(value, null)?.let { ex ->
        handleCoroutineException(context, ex)
    }
}

/** Returns a cancellation handler that passes [value] to this handler. */
fun <E> ((E) -> Unit).bindCancellationFun(value: E, context: CoroutineContext): (Throwable) -> Unit =
    { callUndeliveredElement(value, context) }

/**
 * Passes [value] to this handler.
 * @returns a new exception wrapping what the handler threw, or [undeliveredElementException] otherwise
 */
fun <E> ((E) -> Unit).callUndeliveredElementCatchingException(
    value: E,
    undeliveredElementException: UndeliveredElementException? = null
): UndeliveredElementException? {
    try {
        this(value)
    } catch (ex: Throwable) {
        if (undeliveredElementException == null || undeliveredElementException.cause === ex) {
            return UndeliveredElementException("Exception in undelivered element handler for $value", ex)
        }
        // undeliveredElementException accumulates further exceptions, so the first one caught is not lost
        undeliveredElementException.addSuppressed(ex)
    }
    return undeliveredElementException
}
