// Stand-in for the chat SDK's message manager (the SDK's core is not in this source): reads a
// channel's messages as the chat service answers them. There is no chat server: the messages are
// the in-memory channel's (a feed channel's are its group channel's), each handed out as a fresh
// copy of its description, without those made before the channel's message offset; a read needs a
// connected user.
package com.sendbird.android.internal.message

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.sync.MessageChangeLogsResult
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageListParams

class MessageManager(private val context: SendbirdContext, private val channelManager: ChannelManager) {
  /** The channel's visible messages, oldest first, as copies. */
  @Throws(SendbirdException::class)
  internal fun channelMessages(channel: BaseChannel): List<BaseMessage> {
    if (SendbirdChat.connectedUser() == null) throw SendbirdChat.notConnected()
    val group: GroupChannel = channel.eitherGroupOrFeed { it }
      ?: throw SendbirdException("No such channel in the chat service.", SendbirdException.CHANNEL_NOT_FOUND)
    return group.messages()
      .filter { it.createdAt >= group.messageOffsetTimestamp }
      .sortedBy { it.createdAt }
      .map { BaseMessage.clone(it) ?: it }
  }

  /**
   * The messages before and after a message (Left: its id) or a time (Right), as many as the
   * params ask each way (those at the time too when inclusive), of the kinds they ask, in their
   * order; hasNext tells whether later messages remain.
   */
  @Throws(SendbirdException::class)
  internal fun getMessagesBlocking(channel: BaseChannel, idOrTimestamp: Either<Long, Long>, params: MessageListParams): GetMessagesResult {
    val all = channelMessages(channel).filter { params.belongsTo(it) }
    val ts = when (idOrTimestamp) {
      is Either.Left -> all.firstOrNull { it.messageId == idOrTimestamp.value }?.createdAt
        ?: throw SendbirdException("No message ${idOrTimestamp.value} in the channel.", SendbirdException.INVALID_PARAMETER)
      is Either.Right -> idOrTimestamp.value
    }
    val before = all.filter { it.createdAt < ts || (params.isInclusive && it.createdAt == ts) }
    val after = all.filter { it.createdAt > ts }
    val page = before.takeLast(params.previousResultSize) + after.take(params.nextResultSize)
    val ordered = if (params.reverse) page.reversed() else page
    return GetMessagesResult(ordered, hasNext = after.size > params.nextResultSize, isContinuous = true)
  }

  /**
   * The channel's messages changed since the token (an earlier answer's) or the time: those the
   * service updated after it (none is deleted here); the next token is the latest change seen.
   */
  @Throws(SendbirdException::class)
  internal fun getMessageChangeLogsBlocking(channel: BaseChannel, tokenOrTimestamp: Either<String, Long>): MessageChangeLogsResult {
    val since = when (tokenOrTimestamp) {
      is Either.Left -> tokenOrTimestamp.value.toLongOrNull() ?: 0L
      is Either.Right -> tokenOrTimestamp.value
    }
    val updated = channelMessages(channel).filter { it.updatedAt > since }
    val answer = JsonObject().apply {
      add("updated", JsonArray().apply { updated.forEach { add(it.toJson()) } })
      add("deleted", JsonArray())
      addProperty("has_more", false)
      addProperty("next", (updated.maxOfOrNull { it.updatedAt } ?: since).toString())
    }
    return MessageChangeLogsResult.newInstance(context, channelManager, channel, answer)
  }
}
