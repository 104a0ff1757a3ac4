/*
 * Forwards each new-session event to a use case on an executor, passing the running session and
 * the new session together as a pair. The executor and the use case are both taken from their
 * providers when the event arrives, not when the listener is built.
 */
package com.instabug.apm.appflow;

import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.handler.session.SessionStartListener;
import com.instabug.library.model.common.Session;

import java.util.concurrent.Executor;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dispatches new-session events to the app-flow use case.
 */
public final class AppFlowSessionListener implements SessionStartListener {

    private final AppStateProvider executorProvider;
    private final AppStateProvider appFlowNewSessionUseCaseProvider;

    public AppFlowSessionListener(AppStateProvider executorProvider,
             AppStateProvider appFlowNewSessionUseCaseProvider) {
        Intrinsics.checkNotNullParameter(executorProvider, "executorProvider");
        Intrinsics.checkNotNullParameter(appFlowNewSessionUseCaseProvider, "appFlowNewSessionUseCaseProvider");
        this.executorProvider = executorProvider;
        this.appFlowNewSessionUseCaseProvider = appFlowNewSessionUseCaseProvider;
    }

    @Override
    public void onNewSessionStarted(Session runningSession, Session session) {
        Intrinsics.checkNotNullParameter(runningSession, "runningSession");

        // The executor provider is invoked on every event, and the use case runs on the executor
        // it returns instead of on the caller's thread.
        Executor executor = (Executor) executorProvider.invoke();
        executor.execute(() -> runNewSessionUseCase(this, runningSession, session));
    }

    private static void runNewSessionUseCase(AppFlowSessionListener self,
                          Session runningSession,
                          Session session) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(runningSession, "$runningSession");

        // When the use case provider returns null, the event is dropped without any error.
        AppFlowUseCase useCase = (AppFlowUseCase) self.appFlowNewSessionUseCaseProvider.invoke();
        if (useCase != null) {
            useCase.invoke(TuplesKt.to(runningSession, session));
        }
    }
}
