/*
 * Fans one Choreographer frame callback out to many registered callbacks. Adds and removes are
 * posted to the given handler, which registers this dispatcher with that thread's Choreographer on
 * the first add and unregisters it when the set empties. On each frame it calls every registered
 * callback and isolates each failure, so one throwing callback stops neither the rest nor the next
 * frame. Errors are logged and reported on the executor.
 */
package com.instabug.apm.uitrace.uihangs;

import android.os.Handler;
import android.view.Choreographer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.core.InstabugCore;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;


public final class FrameCallbackDispatcher implements Choreographer.FrameCallback, FrameCallbackRegistry {

    private final Handler handler;
    private final Executor executor;
    private final InternalLogger logger;

    /**
     * Backed by a WeakHashMap, so callbacks are held weakly: one that nothing else references can
     * leave the set without being removed.
     */
    @NonNull
    private final Set<Choreographer.FrameCallback> callbacks;

    /**
     * Set while registered for frames; null means the next add must register again.
     */
    @Nullable
    private Choreographer choreographer;

    public FrameCallbackDispatcher(@NonNull Handler mainThreadHandler, @NonNull Executor executor, @NonNull InternalLogger logger) {
        this.handler = mainThreadHandler;
        this.executor = executor;
        this.logger = logger;
        this.callbacks = Collections.newSetFromMap(new WeakHashMap<>());
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        try {
            dispatchFrame(frameTimeNanos);
        } catch (Throwable throwable) {
            logger.logError(throwable.getMessage());
            return;
        } finally {
            // Re-register so the next frame is delivered as well
            if (choreographer != null) {
                choreographer.postFrameCallback(this);
            }
        }
    }

    private void dispatchFrame(long frameTimeNanos) {
        Iterator<Choreographer.FrameCallback> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            Choreographer.FrameCallback callback = iterator.next();
            Object result = null;
            // Each callback runs in its own try, so a throw becomes a failure result and the loop
            // moves on to the next callback.
            try {
                Result.Companion companion = Result.Companion;
                callback.doFrame(frameTimeNanos);
                result = Unit.INSTANCE;
            } catch (Throwable throwable) {
                Result.Companion companion2 = Result.Companion;
                result = ResultKt.createFailure(throwable);
            }
            Throwable exceptionOrNull = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
            if (exceptionOrNull != null) {
                reportCallbackError(exceptionOrNull);
            }
        }
    }

    @Override
    public void addFrameCallback(@NonNull Choreographer.FrameCallback callback) {
        // The set change and the Choreographer registration happen on the handler's thread, not on
        // the caller's thread.
        handler.post(() -> addCallbackOnMain(this, callback));
    }

    private static void addCallbackOnMain(FrameCallbackDispatcher this_, Choreographer.FrameCallback callback) {
        this_.callbacks.add(callback);
        this_.scheduleFrame();
    }

    private void scheduleFrame() {
        // Registers only once; later adds while registered just join the set and are served from
        // the next frame.
        if (choreographer == null) {
            choreographer = Choreographer.getInstance();
            if (choreographer != null) {
                choreographer.postFrameCallback(this);
            }
        }
    }

    @Override
    public void removeFrameCallback(@NonNull Choreographer.FrameCallback callback) {
        handler.post(() -> removeCallbackOnMain(this, callback));
    }

    private static void removeCallbackOnMain(FrameCallbackDispatcher this_, Choreographer.FrameCallback callback) {
        Set set = this_.callbacks;
        set.remove(callback);
        // set stays non-null only when this removal left it empty, which is the signal to
        // unregister below.
        if (!set.isEmpty()) {
            set = null;
        }
        // Stop listening to frames once no callbacks are left
        if (set != null && this_.choreographer != null) {
            this_.choreographer.removeFrameCallback(this_);
            // Clearing the field stops doFrame's finally from re-posting and lets a later add
            // register afresh.
            this_.choreographer = null;
        }
    }

    private void reportCallbackError(Throwable throwable) {
        executor.execute(() -> logCallbackError(this, throwable));
    }

    private static void logCallbackError(FrameCallbackDispatcher this_, Throwable throwable) {
        this_.logger.logError(throwable.getMessage());
        InstabugCore.reportError(throwable, "couldn't call callback.doFrame\u00ac");
    }
}
