/*
 * Forwards a finished Deferred's outcome into a TaskCompletionSource, or cancels the token source
 * when the completion cause is a CancellationException.
 */
package o

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

internal class TaskCompletionAction(
    private val cancellation: CancellationTokenSource,
    private val deferred: Deferred<*>,
    private val source: TaskCompletionSource<Any?>
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        if (throwable is CancellationException) {
            cancellation.cancel()
        } else {
            // The outcome is read from the deferred itself, not the passed throwable, so the
            // deferred must already be complete when this runs.
            deferred.getCompletionExceptionOrNull().let {
                when {
                    it == null -> {
                        source.setResult(deferred.getCompleted())
                    }
                    it is Exception -> {
                        source.setException(it)
                    }
                    else -> {
                        // A Throwable that is not an Exception, such as an Error, is wrapped
                        // because setException takes only Exception.
                        source.setException(RuntimeExecutionException(it))
                    }
                }
            }
        }
    }
}
