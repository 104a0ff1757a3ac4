/*
 * Binds a stored LoadComponentData to a suspend block so invoking with a scope runs it, discarding
 * its result.
 */
package util

import kotlinx.coroutines.CoroutineScope

internal class ScopedBlock(
    private val block: suspend (
        CoroutineScope,
        LoadComponentData?
    ) -> Any?,
    private val thisUnsafeFlow: LoadComponentData
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        this.block.invoke(scope, this.thisUnsafeFlow)
    }
}
