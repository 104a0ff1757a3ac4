package o;

import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.retries.RetryStrategy;

public final class DialogCompat {
    /**
     * Calls the body at most retryCount times (at least once); after each call the mapper
     * gives the next input, and a null input stops the loop. Returns the last result.
     */
    public static <TInput, TResult, TException extends Throwable> TResult retryUntil(int retryCount, TInput initialInput, Function<TInput, TResult, TException> body, RetryStrategy<TInput, TResult> conditionMapper) throws TException {
        // A count below one still runs the body once and never consults the mapper.
        if (retryCount < 1) {
            return body.apply(initialInput);
        }
        TResult result;
        boolean shouldContinue;
        do {
            result = body.apply(initialInput);
            initialInput = conditionMapper.shouldRetry(initialInput, result);
            shouldContinue = initialInput != null;
        } while (shouldContinue && --retryCount >= 1);
        return result;
    }
}
