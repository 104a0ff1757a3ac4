package com.instabug.apm.handler.session;

import com.instabug.library.model.common.Session;

/**
 * APM's running session and the core sessions it is linked to.
 */
public interface SessionHandler2 {
    /**
     * The running APM session, or null when none is running.
     */
    Session getCurrentSession();

    /**
     * The core session id linked to the given APM session, or null when it is not known.
     */
    String getCoreSessionId(String apmSessionId);

    /**
     * The first core session of this app launch, or null before one has started.
     */
    String getFirstCoreSessionId();
}
