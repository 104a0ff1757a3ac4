/*
 * Wraps a store action that may run at most once per instance. execute claims a one-shot atomic
 * flag, delegates to doExecute, and rewraps any Exception as ApolloException. The Companion builds
 * operations that just hand back a value already computed.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.exception.ApolloException;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import com.apollographql.apollo.cache.normalized.ApolloStoreOperation;

public abstract class SingleRunStoreOperation<T> {
    public static final Companion Companion = new Companion((byte) 0);
    private final AtomicBoolean executed;

    protected SingleRunStoreOperation(Executor dispatcher) {
        Intrinsics.checkNotNull(dispatcher, "dispatcher");
        new AtomicReference<>();
        this.executed = new AtomicBoolean();
    }

    protected abstract T doExecute();

    public final T execute() throws ApolloException {
        // The flag is claimed before doExecute runs, so a second call throws IllegalStateException
        // even if the first one failed.
        checkNotExecuted();
        try {
            return (T) doExecute();
        } catch (Exception e) {
            // Checked and runtime exceptions alike become ApolloException with the original as
            // cause, while Errors pass through unwrapped.
            throw new ApolloException("Failed to perform store operation", e);
        }
    }

    private final void checkNotExecuted() {
        // compareAndSet lets exactly one caller, across all threads, flip the flag from false to
        // true.
        if (this.executed.compareAndSet(false, true)) {
            return;
        }
        throw new IllegalStateException("Already Executed".toString());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        // Creates an operation that simply returns the given result.
        public static <T> SingleRunStoreOperation<T> fromResult(final T result) {
            Executor executor = createExecutor();
            return new SingleRunStoreOperation<T>(executor) {
                @Override
                protected T doExecute() {
                    // Returns the captured value without touching any store, and it is still
                    // limited to one execute call like any other operation.
                    return result;
                }
            };
        }

        public static Executor createExecutor() {
            return ApolloStoreOperation.emptyExecutor();
        }
    }
}
