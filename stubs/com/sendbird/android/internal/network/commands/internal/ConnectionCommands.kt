// Stand-in for the chat SDK's connection and authentication commands (the SDK's core is not in
// this source): a change of the connection, an authentication under way (whose and with which
// token), one done (the session key and the services it opens), or one failed.
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.network.commands.Command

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
