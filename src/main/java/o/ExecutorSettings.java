/*
 * Holds an immutable executor, retry count and dispatcher, read through getters and compared by
 * value so equal settings hash alike.
 */
package o;

import java.util.Objects;
import java.util.concurrent.Executor;

public class ExecutorSettings implements DatagramSocketWrapper {
    /**
     * Shared default with a null executor, zero retries and the DEFAULT_DISPATCHER constant.
     */
    public static final ExecutorSettings DEFAULT = new ExecutorSettings(null, 0, ExecutorSettings.DEFAULT_DISPATCHER);

    private final Executor executor;
    private final int retry;
    private final Dispatcher dispatcher;

    ExecutorSettings(Executor executor, int retry, Dispatcher dispatcher) {
        this.executor = executor;
        this.retry = retry;
        this.dispatcher = dispatcher;
    }

    public Executor getExecutor() {
        return executor;
    }

    public int getRetry() {
        return retry;
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExecutorSettings)) return false;
        ExecutorSettings that = (ExecutorSettings) o;
        // Executor is compared null-safely, but dispatcher.equals is called directly, so
        // dispatcher must be non-null; the same holds for hashCode.
        return !(!Objects.equals(executor, that.executor)
                || retry != that.retry
                || !dispatcher.equals(that.dispatcher));
    }

    @Override public int hashCode() {
        // A null executor contributes 0 before the 31-multiplier mix.
        int result = Objects.hashCode(executor);
        result = 31 * result + retry;
        result = 31 * result + dispatcher.hashCode();
        return result;
    }
}
