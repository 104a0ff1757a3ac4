// Stand-in for Sendbird's message page parameters (SDK not served): how many messages before and
// after a time, in which order, of which kinds, which replies, and what payload; which messages
// belong to a list made with them.
package com.sendbird.android.params

import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.common.MessagePayloadFilter

class MessageListParams {
  var previousResultSize: Int = 0
  var nextResultSize: Int = 0
  var reverse: Boolean = false
  var isInclusive: Boolean = false
  var messageTypeFilter: MessageTypeFilter = MessageTypeFilter.ALL
  var messagePayloadFilter: MessagePayloadFilter = MessagePayloadFilter()

  /** Which replies the list takes: none (only messages outside threads) by default. */
  var replyType: ReplyType = ReplyType.NONE

  /** The same as isInclusive, under the name the SDK's own code uses. */
  var inclusive: Boolean
    @JvmName("getInclusiveValue") get() = isInclusive
    @JvmName("setInclusiveValue") set(value) {
      isInclusive = value
    }

  /** Whether the message is one a list made with these params holds: of its kind, and a reply only when replies are asked for. */
  fun belongsTo(message: BaseMessage): Boolean {
    val ofKind = when (messageTypeFilter) {
      MessageTypeFilter.ALL -> true
      MessageTypeFilter.USER -> message is UserMessage
      MessageTypeFilter.FILE -> message is FileMessage
      MessageTypeFilter.ADMIN -> message is AdminMessage
    }
    return ofKind && (replyType != ReplyType.NONE || message.parentMessageId <= 0L)
  }

  /** How many of the messages were not made at the time (those at it were in the previous page too). */
  fun countExceptSameTsMessages(messages: List<BaseMessage>, ts: Long): Int = messages.count { it.createdAt != ts }

  fun clone(): MessageListParams = MessageListParams().also {
    it.previousResultSize = previousResultSize
    it.nextResultSize = nextResultSize
    it.reverse = reverse
    it.isInclusive = isInclusive
    it.messageTypeFilter = messageTypeFilter
    it.messagePayloadFilter = messagePayloadFilter
    it.replyType = replyType
  }
}
