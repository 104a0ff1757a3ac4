// Stand-in for Sendbird's text message (SDK not served): as the chat service describes it, or a
// local pending one made from the parameters sent (or a copy of another to send again).
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.generateRequestId
import com.sendbird.android.params.ScheduledUserMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User

class UserMessage : BaseMessage {
  @JvmOverloads
  constructor(
    messageId: Long = 0L,
    message: String = "",
    customType: String = "",
    data: String = "",
    createdAt: Long = 0L,
    sender: User? = null,
    channelUrl: String = "",
    reactions: List<Reaction>? = null,
    requestId: String = "",
    sendingStatus: SendingStatus = SendingStatus.NONE
  ) : super(messageId, message, customType, data, createdAt, sender, channelUrl, reactions, requestId, sendingStatus)

  internal constructor(context: SendbirdContext, channelManager: ChannelManager, json: JsonObject) : super(context, channelManager, json)

  /** A pending message of the connected user to the channel, with the parameters' text. */
  internal constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, params: UserMessageCreateParams) :
    this(0L, params.message ?: "", params.customType ?: "", params.data ?: "", System.currentTimeMillis(),
      Sender.toSender(context.currentUser, channel.currentUserRole), channel.url, null, generateRequestId(), SendingStatus.PENDING) {
    this.context = context
    this.channelManager = channelManager
  }

  /** A pending copy of [message] to send to [channel]. */
  internal constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, message: UserMessage) :
    this(0L, message.message, message.customType, message.data, System.currentTimeMillis(),
      Sender.toSender(context.currentUser, channel.currentUserRole), channel.url, null, generateRequestId(), SendingStatus.PENDING) {
    this.context = context
    this.channelManager = channelManager
  }

  /** A message of the connected user scheduled to go to the channel at the parameters' time. */
  internal constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, params: ScheduledUserMessageCreateParams) :
    this(0L, params.message, params.customType ?: "", params.data ?: "", params.scheduledAt,
      Sender.toSender(context.currentUser, channel.currentUserRole), channel.url, null, generateRequestId(), SendingStatus.SCHEDULED) {
    this.context = context
    this.channelManager = channelManager
  }

  override fun withStatus(messageId: Long, createdAt: Long, status: SendingStatus): BaseMessage =
    UserMessage(messageId, message, customType, data, createdAt, sender, channelUrl, reactions, requestId, status)

  override fun `toJson$sendbird_release`(): JsonObject = super.`toJson$sendbird_release`().apply { addProperty("type", "MESG") }
}
