// Stand-in for Sendbird's admin (system) message (SDK not served), also as the chat service
// describes it.
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext

class AdminMessage : BaseMessage {
  @JvmOverloads
  constructor(
    messageId: Long = 0L,
    message: String = "",
    customType: String = "",
    data: String = "",
    createdAt: Long = 0L,
    channelUrl: String = "",
    reactions: List<Reaction>? = null
  ) : super(messageId, message, customType, data, createdAt, null, channelUrl, reactions)

  internal constructor(context: SendbirdContext, channelManager: ChannelManager, json: JsonObject) : super(context, channelManager, json)

  override fun withStatus(messageId: Long, createdAt: Long, status: SendingStatus): BaseMessage =
    AdminMessage(messageId, message, customType, data, createdAt, channelUrl, reactions)

  override fun `toJson$sendbird_release`(): JsonObject = super.`toJson$sendbird_release`().apply { addProperty("type", "ADMM") }
}
