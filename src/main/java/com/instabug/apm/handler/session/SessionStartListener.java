package com.instabug.apm.handler.session;

import com.instabug.library.model.common.Session;

/**
 * Told when a new session starts, with the session before it (null for the first one).
 */
public interface SessionStartListener {
    void onNewSessionStarted(Session runningSession, Session previousSession);
}
