// Stand-in for the chat SDK's socket command that sends a file message (the SDK's core is not in
// this source): the message's description to store in the channel (its file already uploaded), by
// request id; the same body goes to the REST API when the socket fails.
package com.sendbird.android.internal.network.commands.ws

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.CommandType
import com.sendbird.android.internal.network.commands.api.message.SendFileMessageRequest
import com.sendbird.android.user.User

class SendFileMessageCommand(requestId: String, val channelUrl: String, override val body: JsonObject) :
  SendSBCommand(CommandType.FILE, requestId) {
  /** Sends the message over the REST API when the socket fails; none when no fallback is wanted. */
  var fallbackApiHandler: CommandFallbackApiHandler? = null

  val payload: String
    get() = body.toString()

  /** The same message as a REST request of the user. */
  fun toSendFileMessageRequest(isOpenChannel: Boolean, currentUser: User?): SendFileMessageRequest =
    SendFileMessageRequest(isOpenChannel, requestId, channelUrl, body, currentUser)
}
