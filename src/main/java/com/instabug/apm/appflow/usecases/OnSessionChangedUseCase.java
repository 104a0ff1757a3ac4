/*
 * Passes a session change to the flow handler when flows are enabled; the change arrives as a pair
 * of the new session and the previous one or null. It sets the handler's current session id, then
 * calls updateSession with the new and previous ids. Finally it calls the readiness callback, if
 * one was supplied and the readiness handler reports ready. When flows are disabled nothing runs,
 * including the callback.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.configuration.AppFlowConfiguration;
import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.v3_session_data_readiness.SessionDataHandler;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessCallback;
import com.instabug.library.model.common.Session;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class OnSessionChangedUseCase implements AppFlowUseCase {
    private final AppFlowHandler appFlowHandler;
    private final AppFlowConfiguration configurations;
    private final SessionDataHandler readiness;
    private final SessionDataReadinessCallback readyCallback;

    /**
     * A missing readiness handler counts as not ready, so without one the callback is not called.
     */
    private final boolean isSessionReady() {
        SessionDataHandler readiness = this.readiness;
        return readiness != null && readiness.isReady();
    }

    public void execute(Pair param) {
        Intrinsics.checkNotNullParameter(param, "param");
        boolean enabled = configurations.getEnabled();
        if (!enabled) {
            param = null;
        }
        if (param != null) {
            String id = ((Session) param.getFirst()).getId();
            Session previous = (Session) param.getSecond();
            // previousSessionId is null when there is no previous session and is passed to
            // updateSession unchanged.
            String previousId = previous != null ? previous.getId() : null;
            Pair sessionIds = new Pair<>(id, previousId);
            String currentSessionId = (String) sessionIds.component1();
            String previousSessionId = (String) sessionIds.component2();
            AppFlowHandler appFlowHandler = this.appFlowHandler;
            // The new session's id must be non-null; a null id throws before the handler is
            // touched.
            Intrinsics.checkNotNullExpressionValue(currentSessionId, "currentSessionId");
            appFlowHandler.setCurrentSessionId(currentSessionId);
            // setCurrentSessionId has already run, so the handler holds the new id by the time
            // updateSession is called.
            this.appFlowHandler.updateSession(currentSessionId, previousSessionId);
            notifyReady();
        }
    }

    public OnSessionChangedUseCase(AppFlowHandler appFlowHandler, AppFlowConfiguration configurations,
            SessionDataHandler readiness, SessionDataReadinessCallback readyCallback) {
        Intrinsics.checkNotNullParameter(appFlowHandler, "appFlowHandler");
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        this.appFlowHandler = appFlowHandler;
        this.configurations = configurations;
        this.readiness = readiness;
        this.readyCallback = readyCallback;
    }

    /**
     * Returns Unit when the callback ran and null when it was skipped; execute ignores the result.
     */
    private final Unit notifyReady() {
        SessionDataReadinessCallback callback = readyCallback;
        Unit result = null;
        if (callback != null) {
            if (!isSessionReady()) {
                callback = null;
            }
            if (callback != null) {
                callback.invoke();
                result = Unit.INSTANCE;
            }
        }
        return result;
    }

    @Override
    public Object invoke(Object param) {
        execute((Pair) param);
        return Unit.INSTANCE;
    }
}
