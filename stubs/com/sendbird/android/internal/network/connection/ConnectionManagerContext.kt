// Stand-in for the chat SDK's connection manager (the SDK's core is not in this source): it holds
// the connection's current state (the tree's states, ExternalDisconnectedState and
// InternalDisconnectedState, among those below) and does what the states ask of it. There is no
// socket here: "connecting" logs the user in at the in-memory store (SendbirdChat.logIn) and
// "disconnecting" closes the user's connection there. Each change of the connection is handed to
// the SDK's listening parts as its command, and the session's outcomes (refreshed, failed,
// closed) move the connection. Handlers run on the main thread, after the call that caused them.
package com.sendbird.android.internal.network.connection

import com.sendbird.android.LocalChatStore
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.handler.InternalSessionHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.InternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.ReconnectingCommand
import com.sendbird.android.internal.network.connection.state.ConnectedState
import com.sendbird.android.internal.network.connection.state.ExternalDisconnectedState
import com.sendbird.android.internal.network.connection.state.InternalDisconnectedState
import com.sendbird.android.internal.network.connection.state.LogoutState
import com.sendbird.android.internal.network.connection.state.ReconnectingState
import com.sendbird.android.internal.network.connection.state.SocketConnectionState
import com.sendbird.android.user.User

internal interface ConnectionManagerContext {
  /** Whether a regained network reconnects a connection that dropped. */
  val isNetworkAwarenessReconnection: Boolean

  /** The user id the last connect asked for, and its token. */
  val requestedUserId: String?

  val requestedAuthToken: String?

  fun changeState(state: SocketConnectionState)

  fun runHandler(block: () -> Unit)

  /** Logs the requested user in; the exception tells why not. */
  @Throws(SendbirdException::class)
  fun tryConnect(): User

  /** Closes the connection (the user stays logged in). */
  fun tryDisconnect()

  /** Logs the user out. */
  fun logout(reason: LogoutReason)
}

internal class ConnectionStateManager : ConnectionManagerContext, InternalSessionHandler {
  @Volatile
  var state: SocketConnectionState = LogoutState(LogoutReason.NORMAL)
    private set

  override val isNetworkAwarenessReconnection: Boolean = true

  @Volatile
  override var requestedUserId: String? = null
    private set

  @Volatile
  override var requestedAuthToken: String? = null
    private set

  @Synchronized
  override fun changeState(state: SocketConnectionState) {
    Logger.d("changeState: ${this.state} -> $state")
    this.state = state
    when (state) {
      is ExternalDisconnectedState -> ExternalDisconnectedCommand
      is InternalDisconnectedState -> InternalDisconnectedCommand(state.cause)
      is ReconnectingState -> ReconnectingCommand()
      else -> null
    }?.let { SendbirdChat.sendbirdChatMain.dispatch(it) }
    state.onCreate(this)
    if (this.state === state) state.onStateDispatched(this)
  }

  override fun runHandler(block: () -> Unit) = LocalChatStore.post(block)

  override fun tryConnect(): User = SendbirdChat.logIn(requestedUserId.orEmpty(), requestedAuthToken)

  override fun tryDisconnect() = SendbirdChat.closeConnection()

  override fun logout(reason: LogoutReason) = SendbirdChat.logOut(reason)

  @Synchronized
  fun connect(userId: String, authToken: String?, handler: ConnectHandler?) {
    requestedUserId = userId
    requestedAuthToken = authToken
    state.connect(this, handler)
  }

  @Synchronized
  fun disconnect(handler: DisconnectHandler?) = state.disconnect(this, LogoutReason.NORMAL, handler)

  @Synchronized
  fun disconnectWebSocket(handler: DisconnectHandler?) = state.disconnectWebSocket(this, handler)

  @Synchronized
  fun reconnect() = state.reconnect(this, true)

  @Synchronized
  fun onNetworkConnected(isConnected: Boolean) = state.onNetworkConnected(this, isConnected)

  /** A refreshed session makes a dropped connection again. */
  override fun onSessionRefreshed() = LocalChatStore.post {
    synchronized(this) { (state as? InternalDisconnectedState)?.reconnect(this, true) }
  }

  /** A session that can't be refreshed drops the connection. */
  override fun onSessionError(e: SendbirdException) = LocalChatStore.post {
    synchronized(this) { if (state is ConnectedState) changeState(InternalDisconnectedState(null, e)) }
  }

  /** A closed session (its token revoked) logs the user out. */
  override fun onSessionClosed(onClosed: () -> Unit) = LocalChatStore.post {
    synchronized(this) { state.disconnect(this, LogoutReason.SESSION_TOKEN_REVOKED) { onClosed() } }
  }
}
