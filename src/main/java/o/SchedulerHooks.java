/*
 * Holds two optional RxJava hook functions in volatile static fields that can replace Scheduler
 * instances: one runs when a scheduler is first created from a Callable, the other on computation
 * schedulers. With no hook set, initScheduler just calls the Callable and applyComputationHook
 * returns its argument unchanged; reset clears both hooks.
 */
package o;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

public final class SchedulerHooks {
    private static volatile Function initHandler;
    private static volatile Function computationHandler;

    static Scheduler callRequireNonNull(Callable<Scheduler> callable) {
        try {
            Scheduler s = callable.call();
            if (s == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return s;
        } catch (Throwable ex) {
            // The NullPointerException thrown inside the try also lands here and is rethrown
            // unchanged, while checked exceptions come back wrapped in a RuntimeException.
            throw Exceptions.propagate(ex);
        }
    }

    public static void setComputationHandler(Function handler) {
        computationHandler = handler;
    }

    public static Scheduler initScheduler(Callable<Scheduler> callable) {
        if (callable == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            // Reading the volatile field once keeps a concurrent setInitHandler from swapping the
            // hook between the null check and its use.
            Function handler = initHandler;
            return ((handler == null) ?
                    callRequireNonNull(callable) :
                    applyInitHook(handler, callable));
        }
    }

    static Scheduler applyInitHook(Function hook, Callable<Scheduler> callable) {
        Scheduler scheduler = (Scheduler) applyHook(hook, callable);
        // The hook's result must be non-null too, matching the check in callRequireNonNull.
        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        } else {
            return scheduler;
        }
    }

    public static void reset() {
        setInitHandler((Function)null);
        setComputationHandler((Function)null);
    }

    public static Scheduler applyComputationHook(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            Function h = computationHandler;
            if (h == null) {
                return scheduler;
            } else {
                return (Scheduler) applyHook(h, scheduler);
            }
        }
    }

    public static void setInitHandler(Function handler) {
        initHandler = handler;
    }

    static <T, R> R applyHook(Function hook, T partition) {
        try {
            return (R)hook.apply(partition);
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }
}
