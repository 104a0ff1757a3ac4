// Stand-in for the chat SDK's connection and authentication commands (the SDK's core is not in
// this source): a change of the connection, an authentication under way (whose and with which
// token), one done (the session key and the services it opens), one failed, a logout, the app
// closing the connection, or a reconnect.
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.connection.LogoutReason

abstract class ConnectionCommand : Command

interface AuthenticationCommand : Command

interface AuthenticatingCommand : AuthenticationCommand {
  val userId: String

  val authToken: String?
}

interface AuthenticatedCommand : AuthenticationCommand {
  val sessionKey: String?

  val services: List<Service>
}

/** The connected user logged out, for the reason given. */
class LogoutCommand(val reason: LogoutReason) : ConnectionCommand()

/** The app closed the connection (the user stays logged in). */
object ExternalDisconnectedCommand : ConnectionCommand()

/** The connection is being made again. */
class ReconnectingCommand : ConnectionCommand()
