/*
 * Keeps the current user session and reacts to connection commands. An authenticating command
 * clears any old session, loads the cached one for that user and builds a new refresher. An
 * authenticated command stores the new key and services, logout clears everything, and expiry
 * starts a refresh. The refresher reports back through onNewSession, fetchNewToken and
 * onRefreshSessionTaskFinished, which forward to the internal handler and the user's
 * SessionHandler. The session and the refresher are shared state, replaced together under the
 * instance lock.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.handler.SessionHandler
import com.sendbird.android.handler.SessionTokenRequester
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.handler.InternalSessionHandler
import com.sendbird.android.internal.handler.SessionRefresherHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.internal.AuthApiFailedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.internal.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.InternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.commands.internal.ReconnectingCommand
import com.sendbird.android.internal.network.commands.ws.SessionExpiredCommand
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.utils.runOnThreadOption
import java.util.concurrent.Future

internal class SessionManagerImpl(private val context: SendbirdContext) :
    SessionManager, EventListener, SessionRefresherHandler {

    override val sessionKey: String?
        get() = session?.sessionKey

    /**
     * True only when a session exists and its services include Chat; with no session it is false.
     */
    override val useWebSocket: Boolean
        get() = session?.services?.contains(Service.Chat) ?: false

    override var session: Session? = null

    var internalSessionHandler: InternalSessionHandler? = null

    private var sessionHandler: SessionHandler? = null

    /**
     * Built on first use, so the application context is only read when the prefs are first needed.
     */
    private val sessionKeyPrefs: SessionKeyPrefs by lazy { SessionKeyPrefs(context.applicationContext) }

    /**
     * Reads the stored prefs rather than the in-memory session, so it can stay true after
     * clearSession, which leaves prefs untouched.
     */
    override val hasSavedSessionKey: Boolean get() = sessionKeyPrefs.savedKey() != null

    private var sessionRefresher: SessionRefresher? = null

    override fun setSessionHandler(sessionHandler: SessionHandler?) {
        this.sessionHandler = sessionHandler
    }

    /**
     * Returns null when no refresher exists, either before the first AuthenticatingCommand or
     * after a logout; the current time in milliseconds is passed along with the backoff.
     */
    override fun refreshSession(backoffSeconds: Int): Future<SessionRefreshResult>? {
        Logger.dev("refreshSession: $backoffSeconds, session null: ${session == null}.")
        return sessionRefresher?.submitRefreshTask(backoffSeconds, System.currentTimeMillis())
    }

    private fun logoutSession(reason: LogoutReason) {
        Logger.d(">> SessionManagerImpl::logoutSession($reason)")
        // Every logout interrupts the refresher except one for a revoked session token, and saved
        // keys are cleared in all cases.
        clearSession(reason != LogoutReason.SESSION_TOKEN_REVOKED)
        sessionKeyPrefs.clearAll()
    }

    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        Logger.dev("onEvent(command: $command)")
        when {
            command is AuthenticatedCommand -> {
                Logger.dev("AuthenticationCommand ${command::class.java}")
                Logger.d("_____ connected session=${session != null}")
                // A command without a key returns from onEvent itself, so completionHandler is not
                // called in that case.
                val sessionKey = command.sessionKey ?: return
                val sessionKeyInfo = SessionKeyInfo(sessionKey, command.services)
                // With no session yet, the new key and services are dropped.
                session?.setSessionKey(sessionKeyInfo)
            }
            command is AuthenticatingCommand -> {
                createNewSession(command)
            }
            command is LogoutCommand -> {
                logoutSession(command.reason)
            }
            // These commands need no session handling; the completion handler still runs.
            command is AuthApiFailedCommand ||
            command is ReconnectingCommand ||
            command == ExternalDisconnectedCommand ||
            command is InternalDisconnectedCommand -> {}
            // The command's reason value is used as the backoff in seconds.
            command is SessionExpiredCommand -> {
                refreshSession(command.reason)
            }
        }
        // Runs after every branch, including commands that match none of them.
        completionHandler()
    }

    private fun clearSession(interruptRefresher: Boolean) {
        // createNewSession calls this while already holding the same lock, which a JVM monitor
        // allows because it is re-entrant.
        synchronized(this) {
            Logger.d("clearSession(interruptRefresher=$interruptRefresher)")
            session = null
            sessionRefresher?.destroy(interruptRefresher)
            sessionRefresher = null
        }
    }

    private fun createNewSession(authenticatingCommand: AuthenticatingCommand) {
        synchronized(this) {
            Logger.d("createNewSession: ${authenticatingCommand.userId}")
            // Removes the old session and refresher first, so only one refresher is alive at a
            // time.
            clearSession(true)
            session = Session.loadFromCache(authenticatingCommand.userId, sessionKeyPrefs)
            // The Boolean records whether a SessionHandler was set at this moment, and setting one
            // later does not change this refresher.
            sessionRefresher = SessionRefresherImpl(
                context,
                authenticatingCommand.authToken,
                sessionHandler != null,
                this,
            )
        }
    }

    override fun getServiceList(): List<Service> {
        return (session?.services ?: emptyList())
    }

    override fun onNewSession(sessionKeyInfo: SessionKeyInfo): Boolean {
        // False when there is no session, otherwise whatever setSessionKey reports.
        return session?.setSessionKey(sessionKeyInfo) ?: false
    }

    override fun fetchNewToken(sessionTokenRequester: SessionTokenRequester) {
        Logger.d("fetchNewToken")
        sessionHandler.runOnThreadOption {
            it.onSessionTokenRequired(sessionTokenRequester)
        }
    }

    override fun onRefreshSessionTaskFinished(refreshResult: SessionRefreshResult) {
        Logger.d("onUpdateSessionTaskFinished: $refreshResult")
        when (refreshResult) {
            is SessionRefreshed -> {
                // Only the first refresh notifies the handlers, and later SessionRefreshed results
                // are silent.
                if (refreshResult.firstRefresh) {
                    internalSessionHandler?.onSessionRefreshed()
                    sessionHandler.runOnThreadOption {
                        it.onSessionRefreshed()
                    }
                }
            }
            is SessionRefreshError -> {
                internalSessionHandler?.onSessionError(refreshResult.error)
                sessionHandler.runOnThreadOption {
                    it.onSessionError(refreshResult.error)
                }
            }
            is SessionRevoked -> {
                // The user's onSessionClosed runs only inside the internal handler's callback, so
                // with no internal handler it is never called.
                internalSessionHandler?.onSessionClosed {
                    sessionHandler.runOnThreadOption {
                        it.onSessionClosed()
                    }
                }
            }
        }
    }

}
