// Stand-in for the chat SDK's received socket command (the SDK's core is not in this source): a
// command of a type with its JSON payload, as the chat service's socket delivers it.
package com.sendbird.android.internal.network.commands.ws

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.CommandType

abstract class ReceiveSBCommand(val commandType: CommandType, val payload: String) : Command {
  @get:JvmName("getJson\$sendbird_release")
  internal val json: JsonObject
    get() = JsonParser.parseString(payload).asJsonObject
}
