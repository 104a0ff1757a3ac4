/*
 * Keeps the manual session control flag in a core preference and updates it from remote
 * configuration. When the flag changes, updateFromConfig may start a session. Turning it on while
 * a session runs hands over to SessionController. Turning it off when no session runs starts one
 * through SessionManager and dispatches SessionStart.
 */
package com.instabug.library.sessioncontroller

import com.instabug.library.SessionManager
import com.instabug.library.core.InstabugCore
import com.instabug.library.internal.sharedpreferences.corePref
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.sessionV3.manager.SessionEventDispatcher
import org.json.JSONObject

internal object ManualSessionControl : SessionControlConfigurations {
    private var controlSessionManuallyEnabled
        by corePref("ibg_control_session_manually", false)

    override fun isControlSessionManually(): Boolean = controlSessionManuallyEnabled

    fun setControlSessionManually(isEnabled: Boolean) {
        controlSessionManuallyEnabled = isEnabled
    }

    override fun updateFromConfig(config: JSONObject?) {
        // A null config or a missing key reads as false.
        val isControlSessionManually = config?.optBoolean("control_session_manually", false) ?: false
        val previousControlSessionManually = isControlSessionManually()
        setControlSessionManually(isControlSessionManually)
        // The previous value is read before being overwritten, so receiving the same value again
        // starts nothing.
        if (isControlSessionManually != previousControlSessionManually &&
            !previousControlSessionManually && InstabugCore.getRunningSession() != null
        ) {
            SessionController.startSession()
        } else if (isControlSessionManually != previousControlSessionManually &&
            previousControlSessionManually && InstabugCore.getRunningSession() == null
        ) {
            SessionManager.getInstance().startSession()
            SessionEventDispatcher.dispatch(SessionEvent.SessionStart())
        }
    }
}
