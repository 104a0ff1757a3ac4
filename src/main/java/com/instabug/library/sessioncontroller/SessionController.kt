package com.instabug.library.sessioncontroller

import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.sessionV3.manager.SessionEventDispatcher

/** The app's own control of the v3 sessions, while it controls them manually. */
object SessionController {
    /** Starts a new session, ending the running one. */
    @JvmStatic
    fun startSession() = SessionEventDispatcher.dispatch(SessionEvent.SessionStart(true))
}

/** Whether the app controls the v3 sessions itself, as the server's configuration says. */
interface SessionControlConfigurations {
    fun isControlSessionManually(): Boolean
    fun updateFromConfig(config: org.json.JSONObject?)
}
