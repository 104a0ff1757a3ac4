/*
 * Implements a Future that callers finish by hand with a value, an error or a cancellation. The
 * outcome goes into a one-slot queue, so only the first of complete, completeExceptionally or
 * cancel takes effect and the later ones return false. The winning call then runs or cancels an
 * inner FutureTask whose callable reads that outcome back. That task is what lets get and its
 * timed form block and report results under the standard FutureTask rules.
 */
package com.instabug.library.util.threading;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleCompletableFuture<V> implements Future<V> {
    private final FutureTask<V> result;
    /**
     * Capacity 1 makes the offer the race point: once an outcome is stored, every later offer
     * returns false and the stored outcome never changes.
     */
    private final LinkedBlockingQueue<Outcome> completion = new LinkedBlockingQueue<>(1);

    /**
     * A completed outcome within this future
     */
    abstract static class Outcome {
        private Outcome() {}

        /**
         *  Resolves the value of this outcome, which may be the completed value or
         *  {@code Outcome.Cancelled.CANCELLED} representing the cancellation state.
         *
         *  @throws CancellationException if the outcome is cancelled
         *  Rethrows the stored error if the outcome is completed with error.
         */
        public abstract Object resolve();

        public static final class Success extends Outcome {

            private final Object value;

            public Success(Object value) {
                this.value = value;
            }

            @Override
            public Object resolve() {
                return value;
            }
        }

        public static final class Failed extends Outcome {

            private final Throwable error;

            public Failed(Throwable e) {
                this.error = e;
            }

            @Override
            public Object resolve() {
                return throwError();
            }

            public Void throwError() {
                throw sneakyThrow(error);
            }
        }

        public static final class Cancelled extends Outcome {

            /**
             * A single shared instance, which lets isCancelled detect cancellation by comparing
             * against it.
             */
            public static final Cancelled CANCELLED = new Cancelled();

            private Cancelled() {}

            @Override
            public Object resolve() {
                return throwCancellation();
            }

            public Void throwCancellation() {
                throw new CancellationException();
            }
        }
    }

    /**
     *  Attempts to complete this future with failed state.
     *  @return {@code true} if the future was completed, otherwise
     *          {@code false}
     */
    public final boolean completeExceptionally(Throwable ex) {
        Intrinsics.checkNotNullParameter(ex, "ex");
        // The offer must come before run, because the inner callable reads the outcome back from
        // the queue; a losing call leaves the task untouched.
        boolean isComplete = completion.offer(new Outcome.Failed(ex));
        if (isComplete) {
            result.run();
        }
        return isComplete;
    }

    /**
     *  Attempts to complete this future with success value
     *  @return {@code true} if future was completed, otherwise
     *          {@code false}
     */
    public final boolean complete(V value) {
        boolean isComplete = completion.offer(new Outcome.Success(value));
        if (isComplete) {
            result.run();
        }
        return isComplete;
    }

    public final boolean complete(Future<V> value) {
        try {
            Intrinsics.checkNotNullParameter(value, "value");
            // Blocks until the source future finishes; its failure, for example an
            // ExecutionException, is rethrown unchecked instead of completing this future
            // exceptionally.
            return complete(value.get());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Only the call that stored CANCELLED cancels the inner task, so get then throws
        // CancellationException.
        boolean isFinished = completion.offer(Outcome.Cancelled.CANCELLED);
        if (isFinished) {
            result.cancel(mayInterruptIfRunning);
        }
        return isFinished;
    }

    @Override
    public boolean isCancelled() {
        return Intrinsics.areEqual(completion.peek(), Outcome.Cancelled.CANCELLED);
    }

    @Override
    public boolean isDone() {
        return !completion.isEmpty();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        // Blocks until complete or completeExceptionally has run the inner task or cancel has
        // cancelled it; a stored error surfaces as an ExecutionException whose cause is that
        // error.
        return result.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        Intrinsics.checkNotNullParameter(unit, "unit");
        return result.get(timeout, unit);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so checked throwables pass
        // through, and the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    @SuppressWarnings("unchecked")
    public SimpleCompletableFuture() {
        FutureTask<V> futureTask = new FutureTask<>(new Callable<V>() {
            @Override
            public V call() {
                // The callable runs only from complete or completeExceptionally after a successful
                // offer, so peek finds the stored outcome; Failed.resolve throws here and
                // FutureTask records that throwable for get.
                V v = null;
                Object peek = completion.peek();
                if (peek != null) {
                    Object resolve = ((Outcome) peek).resolve();
                    v = (V) resolve;
                    return v;
                }
                throw new IllegalArgumentException("Required value was null.".toString());
            }
        });
        this.result = futureTask;
    }
}
