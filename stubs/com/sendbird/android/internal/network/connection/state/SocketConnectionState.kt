// Stand-in for the chat SDK's connection states (the SDK's core is not in this source): what each
// state does when entered and on each call (connect, disconnect, close the socket, reconnect, the
// app coming to the foreground, the network coming back). The tree holds the two disconnected
// states; the others are here. What a state doesn't take is only logged.
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.connection.ConnectionManagerContext
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.user.User

internal interface SocketConnectionState {
  val stateName: String
    get() = javaClass.simpleName

  fun onCreate(context: ConnectionManagerContext) = Logger.v("[$stateName] onCreate()")

  fun onStateDispatched(context: ConnectionManagerContext) = Logger.v("[$stateName] onStateDispatched()")

  fun connect(context: ConnectionManagerContext, handler: ConnectHandler?) = Logger.v("[$stateName] connect(handler: $handler)")

  fun disconnect(context: ConnectionManagerContext, logoutReason: LogoutReason, handler: DisconnectHandler?) =
    Logger.v("[$stateName] disconnect(reason: $logoutReason, handler: $handler)")

  fun disconnectWebSocket(context: ConnectionManagerContext, handler: DisconnectHandler?) =
    Logger.v("[$stateName] disconnectWebSocket(handler: $handler)")

  fun reconnect(context: ConnectionManagerContext, shouldReconnect: Boolean) =
    Logger.v("[$stateName] reconnect(shouldReconnect: $shouldReconnect)")

  fun onEnterForeground(context: ConnectionManagerContext) = Logger.v("[$stateName] onEnterForeground()")

  fun onNetworkConnected(context: ConnectionManagerContext, isConnected: Boolean) =
    Logger.v("[$stateName] onNetworkConnected(isConnected: $isConnected)")
}

/** Logs the requested user in; connected, or logged out again when that fails. */
internal class ConnectingState(private val handler: ConnectHandler?, val allowReconnecting: Boolean) : SocketConnectionState {
  override fun onCreate(context: ConnectionManagerContext) {
    super.onCreate(context)
    try {
      val user = context.tryConnect()
      context.changeState(ConnectedState(user))
      context.runHandler {
        handler?.onConnected(user, null)
        SendbirdChat.connectionHandlersCopy().forEach { it.onConnected(user.userId) }
      }
    } catch (e: SendbirdException) {
      context.changeState(LogoutState(LogoutReason.NORMAL))
      context.runHandler { handler?.onConnected(null, e) }
    }
  }
}

/** Logs the last user in again; connected, or disconnected (and reconnecting when the network comes back). */
internal class ReconnectingState(
  val lazyCallNotAllowed: Boolean,
  private val shouldCallReconnectEvent: Boolean = true
) : SocketConnectionState {
  override fun onCreate(context: ConnectionManagerContext) {
    super.onCreate(context)
    if (shouldCallReconnectEvent) context.runHandler { SendbirdChat.connectionHandlersCopy().forEach { it.onReconnectStarted() } }
    try {
      val user = context.tryConnect()
      context.changeState(ConnectedState(user))
      if (shouldCallReconnectEvent) context.runHandler { SendbirdChat.connectionHandlersCopy().forEach { it.onReconnectSucceeded() } }
    } catch (e: SendbirdException) {
      context.changeState(InternalDisconnectedState(null, e))
      if (shouldCallReconnectEvent) context.runHandler { SendbirdChat.connectionHandlersCopy().forEach { it.onReconnectFailed() } }
    }
  }
}

internal class ConnectedState(val user: User) : SocketConnectionState {
  /** The same user is already connected; another one is connected in its place. */
  override fun connect(context: ConnectionManagerContext, handler: ConnectHandler?) {
    super.connect(context, handler)
    if (context.requestedUserId == user.userId) {
      context.runHandler { handler?.onConnected(user, null) }
    } else {
      context.changeState(ConnectingState(handler, true))
    }
  }

  override fun disconnect(context: ConnectionManagerContext, logoutReason: LogoutReason, handler: DisconnectHandler?) {
    super.disconnect(context, logoutReason, handler)
    context.changeState(LogoutState(logoutReason))
    context.runHandler { handler?.onDisconnected() }
  }

  override fun disconnectWebSocket(context: ConnectionManagerContext, handler: DisconnectHandler?) {
    super.disconnectWebSocket(context, handler)
    context.changeState(ExternalDisconnectedState)
    context.runHandler { handler?.onDisconnected() }
  }

  /** The connection drops with the network; it is made again when the network comes back. */
  override fun onNetworkConnected(context: ConnectionManagerContext, isConnected: Boolean) {
    super.onNetworkConnected(context, isConnected)
    if (!isConnected) context.changeState(InternalDisconnectedState())
  }
}

/** Nobody is logged in; only a connect leaves this state. */
internal class LogoutState(val reason: LogoutReason) : SocketConnectionState {
  override fun onCreate(context: ConnectionManagerContext) {
    super.onCreate(context)
    context.logout(reason)
  }

  override fun connect(context: ConnectionManagerContext, handler: ConnectHandler?) {
    super.connect(context, handler)
    context.changeState(ConnectingState(handler, false))
  }

  override fun disconnect(context: ConnectionManagerContext, logoutReason: LogoutReason, handler: DisconnectHandler?) {
    super.disconnect(context, logoutReason, handler)
    context.runHandler { handler?.onDisconnected() }
  }

  override fun disconnectWebSocket(context: ConnectionManagerContext, handler: DisconnectHandler?) {
    super.disconnectWebSocket(context, handler)
    context.runHandler { handler?.onDisconnected() }
  }

  override fun toString() = "LogoutState(reason=$reason)"
}
