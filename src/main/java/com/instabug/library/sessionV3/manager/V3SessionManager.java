/*
 * Holds the current session state in a volatile static field and, on each write, posts a started
 * or finished event to the core event bus. Writes and reads both lock the singleton's monitor, so
 * storing a state and posting its event happen together before any reader sees the new state.
 * getSession returns the session only while the stored state is active, and null otherwise.
 */
package com.instabug.library.sessionV3.manager;

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.model.common.Session;
import com.instabug.library.model.v3Session.SessionState;

/**
 * Singleton that holds the current v3 [SessionState] and posts session started/finished
 * events on state changes.
 *
 *
 *  Implements [SessionStateStore].
 *
 *
 * @see [SessionState]
 */
public final class V3SessionManager implements SessionStateStore {

    public static final V3SessionManager INSTANCE = new V3SessionManager();
    private static volatile SessionState currentState;

    private V3SessionManager() {
        // Singleton
    }

    @Override
    public void setState(SessionState state) {
        // this and INSTANCE are the same object, so setState and getSession share one lock.
        synchronized (this) {
            currentState = state;
            INSTANCE.dispatchState(state);
        }
    }

    @Override
    public Session getSession() {
        synchronized (this) {
            SessionState currentState = V3SessionManager.currentState;
            return currentState instanceof SessionState.ActiveSessionState
                    ? ((SessionState.ActiveSessionState) currentState).getSession()
                    : null;
        }
    }

    private void dispatchState(SessionState state) {
        // States that are neither active nor the inactive singleton are stored but post no event.
        if (state instanceof SessionState.ActiveSessionState) {
            onSessionStarted();
        } else if (state.equals(SessionState.InactiveSessionState.INSTANCE)) {
            onSessionFinished();
        }
    }

    private void onSessionStarted() {
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionStarted.INSTANCE);
    }

    private void onSessionFinished() {
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionFinished.INSTANCE);
    }
}
