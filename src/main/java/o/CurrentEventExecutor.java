/*
 * Wraps executors, runnables and thread factories so that code running through them can find its
 * EventExecutor in a thread-local. Only the Runnable wrapper sets and clears the thread-local. The
 * Executor and ThreadFactory wrappers route each task or thread body through it.
 */
package o;

import io.netty.util.concurrent.EventExecutor;
import io.netty.util.concurrent.FastThreadLocal;
import io.netty.util.internal.ObjectUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;

public final class CurrentEventExecutor {
    private static final FastThreadLocal<EventExecutor> mappings = new FastThreadLocal<>();

    public static EventExecutor currentExecutor() {
        return mappings.get();
    }

    private static void setCurrentEventExecutor(EventExecutor eventExecutor) {
        mappings.set(eventExecutor);
    }

    /**
     * Each task is wrapped when execute is called, not when the Executor is built.
     */
    public static Executor apply(final Executor executor, final EventExecutor eventExecutor) {
        ObjectUtil.checkNotNull(executor, "executor");
        ObjectUtil.checkNotNull(eventExecutor, "eventExecutor");
        return new Executor() {
            @Override
            public void execute(Runnable runnable) {
                executor.execute(CurrentEventExecutor.apply(runnable, eventExecutor));
            }
        };
    }

    /**
     * Rejects null arguments when the wrapper is built. finally resets the thread-local to null
     * even when run throws, rather than restoring any earlier value.
     */
    public static Runnable apply(final Runnable runnable, final EventExecutor eventExecutor) {
        ObjectUtil.checkNotNull(runnable, "command");
        ObjectUtil.checkNotNull(eventExecutor, "eventExecutor");
        return new Runnable() {
            @Override
            public void run() {
                CurrentEventExecutor.setCurrentEventExecutor(eventExecutor);
                try {
                    runnable.run();
                } finally {
                    CurrentEventExecutor.setCurrentEventExecutor(null);
                }
            }
        };
    }

    /**
     * The whole body of every new thread is wrapped, so the mapping lasts as long as that thread
     * runs.
     */
    public static ThreadFactory apply(final ThreadFactory threadFactory, final EventExecutor eventExecutor) {
        ObjectUtil.checkNotNull(threadFactory, "command");
        ObjectUtil.checkNotNull(eventExecutor, "eventExecutor");
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                return threadFactory.newThread(CurrentEventExecutor.apply(runnable, eventExecutor));
            }
        };
    }
}
