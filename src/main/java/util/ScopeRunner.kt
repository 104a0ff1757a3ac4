/*
 * Runs block in a child scope, returning after all its children finish.
 */
package util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object ScopeRunner {
    @JvmStatic
    suspend fun <R> runScoped(block: suspend CoroutineScope.() -> R): R {
        return coroutineScope(block)
    }
}
