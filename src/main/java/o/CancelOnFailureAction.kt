/*
 * Cancels the wrapped cancellation token source on every invocation; the throwable, null or not,
 * plays no part.
 */
package o

import com.google.android.gms.tasks.CancellationTokenSource

internal class CancelOnFailureAction(
    private val cancellationTokenSource: CancellationTokenSource
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        cancellationTokenSource.cancel()
    }
}
