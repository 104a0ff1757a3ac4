/*
 * Exposes Kotlin continuations to Java as separate resume and resumeWithException callbacks, with
 * a helper that splits a raw result between them.
 */
package app;

import kotlin.Result;
import kotlin.coroutines.Continuation;

/** @noinspection ALL */
public interface ContinuationCompat<T> extends Continuation<T> {
    final class ResumeHelper {
        public static <T> void resumeWithResult(ContinuationCompat<? super T> continuation, Object result) {
            // Any object other than Result.Failure counts as success and is cast unchecked to T.
            Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (exception == null) {
                continuation.resume((T) result);
            } else {
                continuation.resumeWithException(exception);
            }
        }
    }

    void resume(T t);

    void resumeWithException(Throwable th);
}
