package com.instabug.library.sessionV3.providers

import com.instabug.library.sessionV3.manager.SessionEventDispatcher

/** Whether a v3 session runs. */
fun interface SessionDataProvider {
    fun isSessionActive(): Boolean
}

/** Whether the running session is the app's first. */
fun interface AppDataProvider {
    fun isFirstSession(): Boolean
}

/** The session state as the dispatcher keeps it. */
class DispatcherSessionDataProvider : SessionDataProvider {
    override fun isSessionActive(): Boolean = SessionEventDispatcher.currentSession != null
}
