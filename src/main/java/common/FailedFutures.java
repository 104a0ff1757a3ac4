package common;

/**
 * Factories for futures that are already failed.
 */
public class FailedFutures {
    public static <T> ResultFuture<T> failure(Throwable error) {
        SettableResultFuture<T> future = SettableResultFuture.create();
        future.setFailure(error);
        return future;
    }

    /**
     * Each get call builds a new failed future that shares the same error.
     */
    public static <T> ValueSupplier<ResultFuture<T>> failureSupplier(final Throwable error) {
        return new ValueSupplier() {
            public ResultFuture<T> create() {
                return FailedFutures.failure(error);
            }

            @Override
            public Object get() {
                return create();
            }
        };
    }
}
