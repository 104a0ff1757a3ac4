/*
 * Singleton connection state that drops the socket when created and then waits for the next call.
 * connect starts a ConnectingState, disconnect moves to LogoutState, and reconnect starts a
 * ReconnectingState only when asked to.
 */
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.connection.ConnectionManagerContext
import com.sendbird.android.internal.network.connection.LogoutReason

internal object ExternalDisconnectedState : SocketConnectionState {
    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        context.tryDisconnect()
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
        // The state changes before the handler is posted through runHandler, so the callback is
        // queued with LogoutState already set.
        context.changeState(LogoutState(logoutReason))
        context.runHandler { handler?.onDisconnected() }
    }

    override fun disconnectWebSocket(context: ConnectionManagerContext, handler: DisconnectHandler?) {
        Logger.v("[$stateName] disconnectWebSocket(handler: $handler)")
        // The socket was dropped in onCreate, so the state stays as it is and only the handler is
        // called back.
        context.runHandler { handler?.onDisconnected() }
    }

    override fun reconnect(context: ConnectionManagerContext, shouldReconnect: Boolean) {
        super.reconnect(context, shouldReconnect)
        // When shouldReconnect is false, this state is kept and nothing happens beyond the base
        // call.
        if (shouldReconnect) {
            context.changeState(ReconnectingState(false))
        }
    }
}
