// Stand-in for Sendbird's chat message (SDK not served): the fields the app reads. The in-memory
// channel (GroupChannel) stores the messages sent to it; reactions change as they are added and
// deleted.
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getJsonObjectOrNull
import com.sendbird.android.internal.utils.getLongOrDefault
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User

abstract class BaseMessage(
  val messageId: Long = 0L,
  val message: String = "",
  val customType: String = "",
  val data: String = "",
  val createdAt: Long = 0L,
  val sender: User? = null,
  val channelUrl: String = "",
  reactions: List<Reaction>? = null,
  val requestId: String = "",
  val sendingStatus: SendingStatus = SendingStatus.NONE
) {
  var reactions: List<Reaction>? = reactions
    private set

  /** The id of the message this one answers in a thread (0 for none). */
  var parentMessageId: Long = 0L
    private set

  /**
   * A local message not yet on the service, sent to [channel] by [sender]; a resent copy keeps the
   * text, custom type, data and parent of [originalMessage].
   */
  @JvmOverloads
  protected constructor(
    context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, requestId: String,
    createdAt: Long, sender: Sender?, sendingStatus: SendingStatus, originalMessage: BaseMessage? = null
  ) : this(
    0L, originalMessage?.message ?: "", originalMessage?.customType ?: "", originalMessage?.data ?: "",
    createdAt, sender, channel.url, null, requestId, sendingStatus
  ) {
    parentMessageId = originalMessage?.parentMessageId ?: 0L
  }

  /** A message as the chat service describes it (sent; its sender under "user"). */
  protected constructor(context: SendbirdContext, channelManager: ChannelManager, json: JsonObject) : this(
    json.getLongOrDefault("message_id", 0L),
    json.getStringOrDefault("message", ""),
    json.getStringOrDefault("custom_type", ""),
    json.getStringOrDefault("data", ""),
    json.getLongOrDefault("created_at", 0L),
    json.getJsonObjectOrNull("user")?.let { Sender(context, it) },
    json.getStringOrDefault("channel_url", ""),
    null,
    json.getStringOrDefault("req_id", ""),
    SendingStatus.SUCCEEDED
  ) {
    parentMessageId = json.getLongOrDefault("parent_message_id", 0L)
  }

  /** The same message under another id, time and sending status (a pending copy turned sent). */
  internal abstract fun withStatus(messageId: Long, createdAt: Long, status: SendingStatus): BaseMessage

  /**
   * Applies a reaction change to this message's reactions; false when it changes nothing (a
   * reaction already there, one not there to delete, or an event older than the reaction).
   */
  fun applyReactionEvent(event: ReactionEvent): Boolean {
    if (event.messageId != messageId) return false
    val current = reactions.orEmpty()
    val reaction = current.firstOrNull { it.key == event.key }
    if (reaction != null && reaction.updatedAt > event.updatedAt) return false
    val userIds = reaction?.userIds.orEmpty()
    val updated = when (event.operation) {
      ReactionEventAction.ADD -> if (event.userId in userIds) return false else userIds + event.userId
      ReactionEventAction.DELETE -> if (event.userId !in userIds) return false else userIds - event.userId
    }
    val others = current.filter { it.key != event.key }
    reactions = if (updated.isEmpty()) others else others + Reaction(event.key, updated, event.updatedAt)
    return true
  }

  /** A short description for logs: id, time, sending status and custom type. */
  fun summarizedToString(): String = "${javaClass.simpleName}(messageId=$messageId, createdAt=$createdAt, sendingStatus=$sendingStatus, customType=$customType)"

  companion object {
    /** The SDK's serialized form isn't known to this stand-in: nothing can be rebuilt from it. */
    @JvmStatic
    fun buildFromSerializedData(data: ByteArray?): BaseMessage? = null
  }
}
