package common

import com.app.dream11.model.ErrorModel
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The user's session as the network layer sees it: failed calls are tagged with the end point
 * they came from, and a refreshed or expired session is told to the listeners that follow it
 * (the token refresh of the REST client asks for both).
 */
class SessionManager private constructor() {

    interface Listener {
        fun onSessionRefresh()

        fun onSessionExpired()
    }

    private val listeners = CopyOnWriteArraySet<Listener>()

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    /** Returns the error of a failed call to [url], tagged with its end point when it names none. */
    fun handleError(url: String, errorModel: ErrorModel): ErrorModel {
        if (errorModel.error.apiEndPoint.isNullOrEmpty()) {
            errorModel.error.setApiEndPoint(url)
        }
        return errorModel
    }

    fun refreshSession() {
        listeners.forEach { it.onSessionRefresh() }
    }

    fun expireSession() {
        listeners.forEach { it.onSessionExpired() }
    }

    companion object {
        private val instance = SessionManager()

        @JvmStatic
        fun getInstance(): SessionManager = instance
    }
}
