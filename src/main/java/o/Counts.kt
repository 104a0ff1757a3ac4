/*
 * Counts a flow's elements by collecting it to completion: either every element or only those the
 * predicate accepts.
 */
package o

import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.count(): Int {
    var result = 0
    collect { result++ }
    return result
}

suspend fun <T> Flow<T>.countMatching(predicate: suspend (T) -> Boolean): Int {
    var result = 0
    collect { if (predicate(it)) result++ }
    return result
}
