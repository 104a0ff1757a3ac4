package com.instabug.library.sessionV3.manager

import com.instabug.library.model.common.Session
import com.instabug.library.model.v3Session.IBGInMemorySession
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.model.v3Session.SessionState
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogDataMapper
import com.instabug.library.sessioncontroller.ManualSessionControl
import com.instabug.library.util.threading.PoolProvider
import java.util.UUID

/**
 * Turns the session events into the v3 session's state, in the order they come: a start makes a
 * new session when none runs (a manual start replaces a running one), a stop ends the running one,
 * and a rating dialog's data goes on the running session. While the app controls sessions itself,
 * the lifecycle's own starts and stops are left out.
 */
object SessionEventDispatcher {
    private const val SESSION_EXECUTOR = "v3-session-events"
    private val stateStore: SessionStateStore = V3SessionManager.INSTANCE

    /** The running session; null while none runs. */
    val currentSession: Session?
        get() = stateStore.session

    /** Handles the event in order after the earlier ones, or right away when [runNow]. */
    @JvmOverloads
    fun dispatch(event: SessionEvent, runNow: Boolean = false) {
        if (runNow) handle(event) else PoolProvider.postOrderedIOTask(SESSION_EXECUTOR) { handle(event) }
    }

    @Synchronized
    private fun handle(event: SessionEvent) {
        when (event) {
            is SessionEvent.SessionStart -> if (isFollowed(event.isManual)) {
                if (event.isManual && currentSession != null) stateStore.setState(SessionState.InactiveSessionState)
                if (currentSession == null) {
                    val session = IBGInMemorySession(UUID.randomUUID().toString(), System.currentTimeMillis() * 1000)
                    stateStore.setState(SessionState.ActiveSessionState(session))
                }
            }
            is SessionEvent.SessionStop -> if (isFollowed(event.isManual) && currentSession != null) {
                stateStore.setState(SessionState.InactiveSessionState)
            }
            is SessionEvent.RatingDialog -> (currentSession as? IBGInMemorySession)?.ratingDialogData =
                RatingDialogDataMapper().map(event.data)
        }
    }

    private fun isFollowed(manual: Boolean) = manual || !ManualSessionControl.isControlSessionManually()
}
