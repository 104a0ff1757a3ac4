/*
 * Runs operations on a single named queue of an OrderedExecutorService, either queued without
 * waiting or submitted and awaited so the caller receives the result. Every call from one instance
 * uses the queue id given at construction.
 */
package com.instabug.early_crash.threading;

import com.instabug.library.util.threading.OrderedExecutorService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class OrderedTaskExecutor implements TaskExecutor {
    private final OrderedExecutorService executor;
    private final String queueId;

    public OrderedTaskExecutor(OrderedExecutorService executor, String execQId) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(execQId, "execQId");

        this.executor = executor;
        this.queueId = execQId;
    }

    @Override
    public void post(Function0 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        this.executor.execute(this.queueId, () -> runOperation(operation));
    }

    @Override
    public Object execute(Function0 operation) {
        try {
            Intrinsics.checkNotNullParameter(operation, "operation");
            return this.executor.submit(this.queueId, () -> submitOperation(operation)).get();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static final void runOperation(Function0 operation) {
        Intrinsics.checkNotNullParameter(operation, "$tmp0");
        operation.invoke();
    }

    private static final Object submitOperation(Function0 operation) {
        Intrinsics.checkNotNullParameter(operation, "$tmp0");
        return operation.invoke();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does no runtime check and the original throwable itself is
        // thrown.
        throw (T) thrown;
    }
}
