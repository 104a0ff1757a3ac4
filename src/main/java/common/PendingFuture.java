/*
 * Adapts netty's Future to the blocking get methods of java.util.concurrent. Each get waits
 * through await, then reads cause: null means success and returns getNow, a CancellationException
 * is rethrown, and any other cause is wrapped. Subclasses supply await, cause and getNow.
 */
package common;

import io.netty.util.concurrent.Future;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class PendingFuture<V> implements Future<V> {
    @Override
    public V get() throws InterruptedException, ExecutionException {
        // Blocks until completion; an interrupt surfaces as InterruptedException before any result
        // is read.
        await();

        Throwable cause = cause();
        if (cause == null) {
            return getNow();
        }
        // A cancellation is rethrown unwrapped, as the Future.get contract expects, rather than
        // hidden inside an ExecutionException.
        if (cause instanceof CancellationException) {
            throw (CancellationException) cause;
        } else {
            throw new ExecutionException(cause);
        }
    }

    @Override
    public V get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // A false return from the timed await means the time ran out, which leads to the
        // TimeoutException at the end.
        if (await(timeout, unit)) {
            Throwable cause = cause();
            if (cause == null) {
                return getNow();
            }
            if (cause instanceof CancellationException) {
                throw (CancellationException) cause;
            }
            throw new ExecutionException(cause);
        }
        throw new TimeoutException();
    }
}
