// Stand-in for Sendbird's file message (SDK not served): a message with the file's url and name, as
// the chat service describes it (under "file"), or a local pending one made from the parameters
// sent (or a copy of another to send again), on the tree's BaseFileMessage.
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.generateRequestId
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.ScheduledFileMessageCreateParams
import com.sendbird.android.user.Sender

class FileMessage : BaseFileMessage {
  val url: String
  val name: String

  internal constructor(context: SendbirdContext, channelManager: ChannelManager, json: JsonObject) : super(context, channelManager, json, null) {
    val file = json.getAsJsonObject("file") ?: JsonObject()
    url = file.getStringOrDefault("url", "")
    name = file.getStringOrDefault("name", "")
  }

  /** A pending message of the connected user to the channel with the parameters' file (its url: the file is not uploaded anywhere). */
  internal constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, params: FileMessageCreateParams) :
    super(context, channelManager, channel, generateRequestId(), System.currentTimeMillis(),
      Sender.toSender(context.currentUser, channel.currentUserRole), SendingStatus.PENDING, null as BaseMessage?, null) {
    url = params.fileUrl ?: params.file?.toURI()?.toString() ?: ""
    name = params.fileName ?: params.file?.name ?: ""
    customType = params.customType ?: ""
    data = params.data ?: ""
  }

  /** A pending copy of [message] (the same file) to send to [channel]. */
  internal constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, message: FileMessage) :
    super(context, channelManager, channel, generateRequestId(), System.currentTimeMillis(),
      Sender.toSender(context.currentUser, channel.currentUserRole), SendingStatus.PENDING, message, null) {
    url = message.url
    name = message.name
  }

  /** A message of the connected user with the file at the url, scheduled for the parameters' time. */
  internal constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, params: ScheduledFileMessageCreateParams) :
    super(context, channelManager, channel, generateRequestId(), params.scheduledAt,
      Sender.toSender(context.currentUser, channel.currentUserRole), SendingStatus.SCHEDULED, null as BaseMessage?, null) {
    url = params.fileUrl
    name = params.fileUrl.substringAfterLast('/')
    customType = params.customType ?: ""
    data = params.data ?: ""
  }

  /** A copy through the message's description, with what is kept beside it. */
  override fun `copy$sendbird_release`(): FileMessage =
    FileMessage(context, channelManager, toJson()).also { it._extras.putAll(_extras) }

  override fun `toJson$sendbird_release`(): JsonObject = super.`toJson$sendbird_release`().apply {
    addProperty("type", "FILE")
    add("file", JsonObject().apply { addProperty("url", url); addProperty("name", name) })
  }
}
