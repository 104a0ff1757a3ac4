/*
 * Runs on the handler's executor after an activity pause and, when screen loading is enabled in
 * configuration, persists the handler's pending trace; otherwise it logs a debug line naming the
 * calling method. Any Throwable is caught and logged with the given message instead of escaping
 * onto the executor thread.
 */
package com.instabug.apm.screenloading.handler;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.util.LoggerUtils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;


public final class ActivityPausedRunnable implements Runnable {
    final ScreenLoadingHandler handler;
    final String message;
    final String methodName;
    final ScreenLoadingHandler owner;

    /**
     * ScreenLoadingHandler passes itself as both handlers: the owner supplies configuration and
     * logger, the other is the one persisted.
     */
    public ActivityPausedRunnable(String str, ScreenLoadingHandler screenLoadingHandler, String str2, ScreenLoadingHandler screenLoadingHandler2) {
        this.message = str;
        this.owner = screenLoadingHandler;
        this.methodName = str2;
        this.handler = screenLoadingHandler2;
    }

    @Override
    public final void run() {
        InternalLogger handler2 = ScreenLoadingHandler.getLogger(this.owner);
        ScreenLoadingHandler handler3 = this.owner;
        String methodName = this.methodName;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // Enabled state is read when the task runs, not when it was queued, so a configuration
            // change in between decides the outcome.
            if (ScreenLoadingHandler.getConfigProvider(handler3).isScreenLoadingEnabled()) {
                ScreenLoadingHandler.persistTrace(this.handler);
            } else {
                ScreenLoadingHandler.getLogger(handler3).logDebug("CPScreenLoadingHandler." + methodName + " was not called because feature is disabled");
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        // Unwraps the Kotlin Result: only a Failure carries an exception; success leaves error
        // null and nothing is logged.
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (error != null) {
            LoggerUtils.logError(handler2, this.message, error);
        }
    }
}
