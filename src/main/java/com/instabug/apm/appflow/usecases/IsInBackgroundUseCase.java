/*
 * Answers whether the app has been in the background, judged against a given millisecond
 * timestamp. If the current state from appStateProvider is not a background event, including null,
 * the answer is FALSE. Otherwise it is the handler's checkDuration result for the background
 * event's timestamp and the given one, which may be null.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.di.AppStateProvider;
import com.instabug.library.core.eventbus.AppStateEvent;

import kotlin.jvm.internal.Intrinsics;

public final class IsInBackgroundUseCase implements AppFlowUseCase {
    private final AppStateProvider appStateProvider;
    private final AppFlowHandler handler;

    public IsInBackgroundUseCase(AppStateProvider appStateProvider, AppFlowHandler handler) {
        Intrinsics.checkNotNullParameter(appStateProvider, "appStateProvider");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.appStateProvider = appStateProvider;
        this.handler = handler;
    }

    public Boolean isBackgroundSince(long timeStampMillis) {
        AppStateEvent appState = (AppStateEvent) appStateProvider.invoke();
        return appState instanceof AppStateEvent.BackgroundAppStateEvent
                ? handler.checkDuration(((AppStateEvent.BackgroundAppStateEvent) appState).getTimeStampMillis(), timeStampMillis, 1)
                : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object param) {
        // The parameter must be a Number; its long value is used as the timestamp.
        return isBackgroundSince(((Number) param).longValue());
    }
}
