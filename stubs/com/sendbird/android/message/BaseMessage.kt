// Stand-in for Sendbird's chat message (SDK not served): the fields the app reads. The in-memory
// channel (GroupChannel) stores the messages sent to it; reactions change as they are added and
// deleted. A message made by the SDK (from the chat service's description, or pending) keeps the
// SDK's context and channel manager, and turns back into such a description (toJson).
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getJsonObjectOrNull
import com.sendbird.android.internal.utils.getLongOrDefault
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User

abstract class BaseMessage(
  messageId: Long = 0L,
  val message: String = "",
  customType: String = "",
  data: String = "",
  createdAt: Long = 0L,
  val sender: User? = null,
  val channelUrl: String = "",
  reactions: List<Reaction>? = null,
  requestId: String = "",
  sendingStatus: SendingStatus = SendingStatus.NONE
) {
  var messageId: Long = messageId
    private set

  var customType: String = customType
    internal set

  var data: String = data
    internal set

  /** The kind of channel the message is in. */
  internal var channelType: ChannelType = ChannelType.GROUP

  internal val isOpenChannel: Boolean
    get() = channelType == ChannelType.OPEN

  /** The sender as the message names it (the SDK's own field under the public sender). */
  internal val _sender: Sender?
    get() = sender as? Sender ?: sender?.let { Sender.toSender(it, com.sendbird.android.channel.Role.NONE) }

  var createdAt: Long = createdAt
    private set

  /** When the chat service last changed the message (0 when never). */
  var updatedAt: Long = 0L
    private set

  var sendingStatus: SendingStatus = sendingStatus
    @JvmName("setSendingStatus\$sendbird_release")
    internal set

  /** The id of the request that sent the message. */
  @get:JvmName("getReqId")
  internal val reqId: String = requestId

  open val requestId: String
    get() = reqId

  /** The SDK's context and channel manager, for a message the SDK made. */
  @get:JvmName("getContext\$sendbird_release")
  internal lateinit var context: SendbirdContext

  @get:JvmName("getChannelManager\$sendbird_release")
  internal lateinit var channelManager: ChannelManager

  /** What the SDK keeps beside a message locally (not part of its description). */
  @get:JvmName("get_extras\$sendbird_release")
  internal val _extras: MutableMap<String, Any?> = HashMap()

  /** The parameters a local message is sent again with; none for this kind. */
  open val messageCreateParams: BaseMessageCreateParams?
    get() = null

  /** Whether the app may send a failed message again. */
  open val isResendable: Boolean
    get() = sendingStatus == SendingStatus.FAILED

  /** Whether the SDK sends the failed message again by itself once connected. */
  open fun `isAutoResendable$sendbird_release`(): Boolean = isResendable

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
    channelType = channel.channelType
    this.context = context
    this.channelManager = channelManager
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
    json.getStringOrNull("sending_status")?.let { SendingStatus.valueOf(it) } ?: SendingStatus.SUCCEEDED
  ) {
    parentMessageId = json.getLongOrDefault("parent_message_id", 0L)
    updatedAt = json.getLongOrDefault("updated_at", 0L)
    channelType = ChannelType.values().firstOrNull { it.value == json.getStringOrNull("channel_type") } ?: ChannelType.GROUP
    this.context = context
    this.channelManager = channelManager
  }

  /**
   * The same message under another id, time and sending status (a pending copy turned sent): a
   * file message's copy, or this message itself for a kind that makes no copies.
   */
  internal open fun withStatus(messageId: Long, createdAt: Long, status: SendingStatus): BaseMessage =
    ((this as? BaseFileMessage)?.`copy$sendbird_release`() ?: this).also {
      it.messageId = messageId
      it.createdAt = createdAt
      it.sendingStatus = status
    }

  /** The message's description, as the chat service gives it and the JSON constructor reads it. */
  internal fun toJson(): JsonObject = `toJson$sendbird_release`()

  open fun `toJson$sendbird_release`(): JsonObject = JsonObject().apply {
    addProperty("message_id", messageId)
    addProperty("message", message)
    addProperty("custom_type", customType)
    addProperty("data", data)
    addProperty("created_at", createdAt)
    addProperty("updated_at", updatedAt)
    addProperty("channel_url", channelUrl)
    addProperty("channel_type", channelType.value)
    addProperty("req_id", reqId)
    addProperty("parent_message_id", parentMessageId)
    addProperty("sending_status", sendingStatus.name)
    _sender?.let { add("user", it.toJson()) }
  }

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

  /** A notification message's status (read or not), for a feed channel's message. */
  var notificationMessageStatus: NotificationMessageStatus = NotificationMessageStatus.NONE

  /** The message this one answers, as a window took it in (applyParentMessage). */
  var parentMessage: BaseMessage? = null
    private set

  /** How many replies the message's thread has, and when the last came (a thread event gives them). */
  var replyCount: Int = 0
    private set

  var lastRepliedAt: Long = 0L
    private set

  /** Takes the thread's counts of the event for this message; false when it isn't this message's. */
  fun applyThreadInfoUpdateEvent(event: ThreadInfoUpdateEvent): Boolean {
    if (event.targetMessageId != messageId || event.lastRepliedAt < lastRepliedAt) return false
    replyCount = event.replyCount
    lastRepliedAt = event.lastRepliedAt
    return true
  }

  /** Whether replies answer this message (its thread has any). */
  fun hasChildMessages(): Boolean = replyCount > 0

  /** Takes the message this one answers; false when it isn't its parent or is older than the one held. */
  fun applyParentMessage(parent: BaseMessage): Boolean {
    if (parent.messageId != parentMessageId) return false
    val held = parentMessage
    if (held != null && held.updatedAt > parent.updatedAt) return false
    parentMessage = parent
    return true
  }

  /** Drops what the filter doesn't ask for: the reactions, the parent message. */
  fun filterMessagePayload(filter: com.sendbird.android.params.common.MessagePayloadFilter) {
    if (!filter.includeReactions) reactions = emptyList()
    if (!filter.includeParentMessageInfo) parentMessage = null
  }

  /** A short description for logs: id, time, sending status and custom type. */
  fun summarizedToString(): String = "${javaClass.simpleName}(messageId=$messageId, createdAt=$createdAt, sendingStatus=$sendingStatus, customType=$customType)"

  companion object {
    /** Whether the message was sent by the user (by user id). */
    @JvmStatic
    fun belongsTo(message: BaseMessage?, user: User?): Boolean =
      message?.sender != null && user != null && message.sender.userId == user.userId

    /** The SDK's serialized form isn't known to this stand-in: nothing can be rebuilt from it. */
    @JvmStatic
    fun buildFromSerializedData(data: ByteArray?): BaseMessage? = null

    /**
     * A copy of a message the SDK made (from its description, with what the window took in
     * beside it); null for one made otherwise.
     */
    @JvmStatic
    fun clone(message: BaseMessage?): BaseMessage? {
      if (message == null || !message::context.isInitialized || !message::channelManager.isInitialized) return null
      val copy = MessageFactory.createMessage(message.context, message.channelManager, message.toJson(), message.channelUrl, message.channelType)
        ?: return null
      copy.sendingStatus = message.sendingStatus
      copy.reactions = message.reactions
      copy.notificationMessageStatus = message.notificationMessageStatus
      copy.parentMessage = message.parentMessage
      copy.replyCount = message.replyCount
      copy.lastRepliedAt = message.lastRepliedAt
      return copy
    }
  }
}
