// Stand-in for the chat SDK's received message commands (the SDK's core is not in this source): the
// chat service's description of a message just sent, received over the socket or, when the socket
// failed, answered by the REST API (fromFallbackApi).
package com.sendbird.android.internal.network.commands.ws

import com.sendbird.android.internal.network.commands.CommandType

open class ReceivedNewMessageCommand(commandType: CommandType, payload: String, val fromFallbackApi: Boolean) :
  ReceiveSBCommand(commandType, payload)

class ReceivedFileMessageCommand(payload: String, fromFallbackApi: Boolean) :
  ReceivedNewMessageCommand(CommandType.FILE, payload, fromFallbackApi)

/** Sends a command's request over the REST API instead, blocking, when the socket fails. */
fun interface CommandFallbackApiHandler {
  @Throws(com.sendbird.android.exception.SendbirdException::class)
  fun send(): ReceiveSBCommand
}
