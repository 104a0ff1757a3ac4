// SafeCollector is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package core

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

/**
 * Subclasses emit through collectValues, and collect hands them the caller's collector wrapped in
 * a SafeCollector bound to the current coroutine context.
 */
public abstract class SafelyCollectedFlow<T> : Flow<T> {
    public abstract suspend fun collectValues(collector: FlowCollector<T>)

    public final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectValues(safeCollector)
        } finally {
            // Sits in finally, so the release happens whether collectValues returns or throws.
            safeCollector.releaseIntercepted()
        }
    }
}
