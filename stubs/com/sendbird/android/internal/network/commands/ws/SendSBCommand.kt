// Stand-in for the chat SDK's socket command to send (the SDK's core is not in this source): its
// type, request id and JSON body.
package com.sendbird.android.internal.network.commands.ws

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.CommandType

abstract class SendSBCommand(val commandType: CommandType, val requestId: String) : Command {
  abstract val body: JsonObject
}
