/*
 * Routes app-state changes to a background or a foreground use case on a fixed executor.
 * onAppStateChanged passes the whole change to dispatch, which runs on the executor and checks the
 * current event. A background event runs the background use case with no argument. A foreground
 * event runs the foreground use case with the current and previous events, but only when the
 * previous event was a background event or was missing. Any other event type is ignored.
 */
package com.instabug.apm.appflow;

import com.instabug.apm.appStateDispacher.AppStateChange;
import com.instabug.apm.appStateDispacher.AppStateListener;
import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.di.AppStateProvider;
import com.instabug.library.core.eventbus.AppStateEvent;

import java.util.concurrent.Executor;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dispatches app-state events (foreground/background) to their respective use cases.
 */
public final class AppStateEventDispatcher implements AppStateListener {

    /**
     * Both providers are invoked again on each matching event, so the use case is fetched anew
     * every time and may be null.
     */
    private final AppStateProvider foregroundUseCaseProvider;
    private final AppStateProvider backgroundUseCaseProvider;
    private final Executor executor;

    public AppStateEventDispatcher(AppStateProvider foregroundUseCaseProvider,
             AppStateProvider backgroundUseCaseProvider,
             Executor executor) {
        Intrinsics.checkNotNullParameter(foregroundUseCaseProvider, "foregroundUseCaseProvider");
        Intrinsics.checkNotNullParameter(backgroundUseCaseProvider, "backgroundUseCaseProvider");
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.foregroundUseCaseProvider = foregroundUseCaseProvider;
        this.backgroundUseCaseProvider = backgroundUseCaseProvider;
        this.executor = executor;
    }

    @Override
    public void onAppStateChanged(AppStateChange events) {
        Intrinsics.checkNotNullParameter(events, "events");
        executor.execute(() -> dispatch(events, this));
    }

    private static void dispatch(AppStateChange events, AppStateEventDispatcher self) {
        Intrinsics.checkNotNullParameter(events, "$events");
        Intrinsics.checkNotNullParameter(self, "this$0");

        AppStateEvent rawEvent = events.getCurrent();
        // A change that has no current event does nothing.
        if (rawEvent == null) return;

        if (rawEvent instanceof AppStateEvent.BackgroundAppStateEvent) {
            AppFlowUseCase useCase = (AppFlowUseCase) self.backgroundUseCaseProvider.invoke();
            if (useCase != null) {
                useCase.invoke(Unit.INSTANCE);
            }
            return;
        }

        if (!(rawEvent instanceof AppStateEvent.ForegroundAppStateEvent)) return;

        // Dispatch the event
        self.onForeground(events.getPrevious(), (AppStateEvent.ForegroundAppStateEvent) rawEvent);
    }

    private void onForeground(AppStateEvent previousEvent, AppStateEvent.ForegroundAppStateEvent foregroundEvent) {
        // A foreground event that follows another event which is not a background event, such as a
        // second foreground event, is dropped. A null previous event lets the foreground use case
        // run.
        if (previousEvent != null && !(previousEvent instanceof AppStateEvent.BackgroundAppStateEvent)) return;
        AppFlowUseCase useCase = (AppFlowUseCase) foregroundUseCaseProvider.invoke();
        if (useCase != null) {
            useCase.invoke(TuplesKt.to(foregroundEvent, previousEvent));
        }
    }
}
