/*
 * Keeps one task looping on an executor. Each call runs the task and, unless disposed, submits
 * itself again. It keeps the latest Future so that dispose can cancel it.
 */
package internal;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A periodic task without a period: each run submits the next one to the same executor at once,
 * until disposed.
 */
final class ExecutorRunnable implements Callable<Void>, Disposable {
    final Runnable task;
    final ExecutorService executor;
    final AtomicReference<Future<?>> future = new AtomicReference<>();
    final AtomicBoolean disposed = new AtomicBoolean();

    ExecutorRunnable(Runnable task, ExecutorService executor) {
        this.task = task;
        this.executor = executor;
    }

    /**
     * A task that throws disposes the loop, and its error goes to RxJava's global handler instead
     * of the executor's Future.
     */
    @Override
    public Void call() {
        try {
            task.run();
        } catch (Throwable ex) {
            // A failing run ends the repetition.
            dispose();
            RxJavaPlugins.onError(ex);
            return null;
        }
        // Checked after the run, so a dispose during the run stops the next submission.
        if (!disposed.get()) {
            setFuture(executor.submit(this));
        }
        return null;
    }

    /**
     * dispose can run before this Future is stored and so miss it; the Future is then cancelled
     * here.
     */
    void setFuture(Future<?> f) {
        future.set(f);
        if (disposed.get()) {
            f.cancel(true);
        }
    }

    @Override
    public void dispose() {
        // compareAndSet makes repeated dispose calls cancel only once.
        if (disposed.compareAndSet(false, true)) {
            Future<?> f = future.get();
            if (f != null) {
                f.cancel(true);
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed.get();
    }
}
