package com.instabug.library.model.v3Session

import com.instabug.library.model.common.Session

/** Whether a session of the SDK is running, and which. */
sealed class SessionState {
    data class ActiveSessionState(val session: Session) : SessionState()
    object InactiveSessionState : SessionState()
}
