package app;

import kotlin.Result;

/** @noinspection ALL */
public interface ContinuationCompat<T> extends Resumable<T> {
    final class ResumeHelper {
        /**
         * The result holds either a value or a wrapped failure; a failure resumes with its
         * exception, anything else resumes with the value.
         */
        public static <T> void resumeWithResult(ContinuationCompat<? super T> continuation, Object result) {
            Throwable exception = Result.exceptionOrNull_impl(result);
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
