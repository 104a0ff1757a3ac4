/*
 * Keeps one process-wide set of session-start listeners; SessionHandlerImpl.startNewSession calls
 * notifyNewSession after swapping in its new session, passing the one it replaced.
 */
package com.instabug.apm.handler.session;

import com.instabug.library.model.common.Session;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The listeners told of each new session; registering the same listener twice keeps one entry.
 */
public final class SessionObservers {
    /**
     * A copy-on-write set lets listeners register or unregister during a notification: each loop
     * walks a snapshot taken when it began.
     */
    private static final Set<SessionStartListener> observers = new CopyOnWriteArraySet<>();

    private SessionObservers() {
    }

    public static void register(SessionStartListener listener) {
        observers.add(listener);
    }

    public static void unregister(SessionStartListener listener) {
        observers.remove(listener);
    }

    public static void notifyNewSession(Session runningSession, Session previousSession) {
        for (SessionStartListener listener : observers) {
            // A listener that throws stops the remaining ones and passes the exception up to the
            // caller.
            listener.onNewSessionStarted(runningSession, previousSession);
        }
    }
}
