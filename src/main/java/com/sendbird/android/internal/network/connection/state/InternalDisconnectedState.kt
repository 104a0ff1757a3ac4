/*
 * Connection state entered after an internal disconnect. It drops the socket when created and,
 * once dispatched, goes straight to ReconnectingState if a ReconnectBypass was given. Otherwise it
 * waits for an event: connect, a reconnect call, coming to the foreground, or the network
 * returning with network-aware reconnection on each leads out of it. disconnect moves to
 * LogoutState and disconnectWebSocket to ExternalDisconnectedState, and each calls back its
 * handler after the state change.
 */
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.connection.ConnectionManagerContext
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.network.connection.state.data.ReconnectBypass

internal class InternalDisconnectedState(
    private val reconnectBypass: ReconnectBypass? = null,
    val cause: SendbirdException? = null
) : SocketConnectionState {

    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        context.tryDisconnect()
    }

    override fun onStateDispatched(context: ConnectionManagerContext) {
        super.onStateDispatched(context)
        if (reconnectBypass != null) {
            context.changeState(
                ReconnectingState(
                    reconnectBypass.lazyCallNotAllowed,
                    reconnectBypass.shouldCallReconnectEvent
                )
            )
        }
    }

    override fun connect(context: ConnectionManagerContext, handler: ConnectHandler?) {
        super.connect(context, handler)
        context.changeState(ConnectingState(handler, true))
    }

    override fun disconnect(
        context: ConnectionManagerContext,
        logoutReason: LogoutReason,
        handler: DisconnectHandler?
    ) {
        Logger.v("[$stateName] disconnect(reason: $logoutReason, handler: $handler)")
        context.changeState(LogoutState(logoutReason))
        context.runHandler { handler?.onDisconnected() }
    }

    override fun disconnectWebSocket(context: ConnectionManagerContext, handler: DisconnectHandler?) {
        Logger.v("[$stateName] disconnectWebSocket(handler: $handler)")
        // ExternalDisconnectedState stays put on this call, but here the state moves to
        // ExternalDisconnectedState before the handler runs.
        context.changeState(ExternalDisconnectedState)
        context.runHandler { handler?.onDisconnected() }
    }

    override fun reconnect(context: ConnectionManagerContext, shouldReconnect: Boolean) {
        super.reconnect(context, shouldReconnect)
        // shouldReconnect is ignored here, unlike in ExternalDisconnectedState: any reconnect call
        // starts ReconnectingState(false).
        context.changeState(ReconnectingState(false))
    }

    override fun onEnterForeground(context: ConnectionManagerContext) {
        super.onEnterForeground(context)
        context.changeState(ReconnectingState(false))
    }

    override fun onNetworkConnected(context: ConnectionManagerContext, isConnected: Boolean) {
        super.onNetworkConnected(context, isConnected)
        // A live network and the context's network-awareness flag are both needed; a false
        // isConnected leaves the state unchanged.
        if (isConnected && context.isNetworkAwarenessReconnection) {
            context.changeState(ReconnectingState(true))
        }
    }

    override fun toString() = "InternalDisconnectedState(reconnectBypass=$reconnectBypass, cause=$cause)"
}
