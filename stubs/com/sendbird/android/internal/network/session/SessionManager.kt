// Stand-in for the chat SDK's session types (the SDK's core is not in this source): the session
// manager (the tree's SessionManagerImpl: the connected user's session and its key), the refresher
// that gets the session a new key, and the outcomes of a refresh besides the tree's
// SessionRefreshError. There is no chat service here: the new key comes from the in-memory store
// (LocalChatStore.newSessionKey), which knows the user logged in with the token.
package com.sendbird.android.internal.network.session

import com.sendbird.android.LocalChatStore
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.SessionHandler
import com.sendbird.android.internal.handler.SessionRefresherHandler
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.NamedExecutors
import java.util.concurrent.Future

internal interface SessionManager {
  val sessionKey: String?

  val useWebSocket: Boolean

  var session: Session?

  val hasSavedSessionKey: Boolean

  fun setSessionHandler(sessionHandler: SessionHandler?)

  fun refreshSession(backoffSeconds: Int): Future<SessionRefreshResult>?
}

internal interface SessionRefresher {
  fun submitRefreshTask(backoffSeconds: Int, requestedAt: Long): Future<SessionRefreshResult>

  fun destroy(interrupt: Boolean)
}

/** A new key was kept; firstRefresh is true for the first since the refresher was made. */
internal data class SessionRefreshed(val firstRefresh: Boolean) : SessionRefreshResult(null)

/** The service revoked the token: the session can't be refreshed. */
internal object SessionRevoked : SessionRefreshResult(null)

/** Refreshes the session of the user the token logged in, one refresh at a time, on its own thread. */
internal class SessionRefresherImpl(
  private val context: SendbirdContext,
  private val authToken: String?,
  private val hasSessionHandler: Boolean,
  private val handler: SessionRefresherHandler
) : SessionRefresher {
  private val worker = NamedExecutors.INSTANCE.newSingleThreadExecutor("sr-w")

  private var refreshed = false

  override fun submitRefreshTask(backoffSeconds: Int, requestedAt: Long): Future<SessionRefreshResult> =
    worker.submit<SessionRefreshResult> {
      val waitMs = requestedAt + backoffSeconds * 1000L - System.currentTimeMillis()
      if (waitMs > 0) Thread.sleep(waitMs)
      refresh().also { handler.onRefreshSessionTaskFinished(it) }
    }

  private fun refresh(): SessionRefreshResult {
    val userId = context.currentUser?.userId
      ?: return SessionRefreshError(SendbirdException("No user is connected.", SendbirdException.REQUEST_FAILED))
    val key = LocalChatStore.newSessionKey(userId, authToken) ?: return SessionRevoked
    if (!handler.onNewSession(SessionKeyInfo(key, handler.getServiceList()))) {
      return SessionRefreshError(SendbirdException("The session holds a key of more services.", SendbirdException.REQUEST_FAILED))
    }
    return SessionRefreshed(!refreshed).also { refreshed = true }
  }

  override fun destroy(interrupt: Boolean) {
    if (interrupt) worker.shutdownNow() else worker.shutdown()
  }
}
