package com.instabug.library.sessionV3.manager;

import com.instabug.library.model.common.Session;
import com.instabug.library.model.v3Session.SessionState;

/** Holds the state of the SDK's session. */
public interface SessionStateStore {
    void setState(SessionState state);

    /** The running session; null while none is. */
    Session getSession();
}
