// Stand-in for the chat SDK's message chunk (the SDK's core is not in this source): the span of a
// channel's messages that the SDK holds without a gap, from the creation time of the oldest to that
// of the latest. Here a channel holds every message sent to it (LocalChatStore), so until a sync
// sets it its chunk spans them all.
package com.sendbird.android.internal.message

import kotlin.math.max
import kotlin.math.min

data class MessageChunk(val oldestTs: Long, val latestTs: Long) {
  /** Whether a message of this time lies in the span. */
  fun contains(ts: Long): Boolean = ts in oldestTs..latestTs

  /** Whether every one of the messages lies in the span. */
  fun contains(messages: List<com.sendbird.android.message.BaseMessage>): Boolean = messages.all { contains(it.createdAt) }

  /** Whether the whole span lies before the other's. */
  fun isOlderThan(other: MessageChunk): Boolean = latestTs < other.oldestTs

  /** Whether the spans share a time, so that together they hold no gap. */
  fun overlaps(other: MessageChunk): Boolean = oldestTs <= other.latestTs && other.oldestTs <= latestTs

  /** The span of both. */
  fun merged(other: MessageChunk): MessageChunk = MessageChunk(min(oldestTs, other.oldestTs), max(latestTs, other.latestTs))
}

/** Both spans as one when they join; else the new one (other), and whichever there is when one is missing. */
fun MessageChunk?.mergedOrNew(other: MessageChunk?): MessageChunk? = when {
  this == null -> other
  other == null -> this
  overlaps(other) -> merged(other)
  else -> other
}
