// Stand-in for the chat SDK's message chunk (the SDK's core is not in this source): the span of a
// channel's messages that the SDK holds without a gap, from the creation time of the oldest to that
// of the latest. Here a channel holds every message sent to it (LocalChatStore), so its chunk spans
// them all.
package com.sendbird.android.internal.message

data class MessageChunk(val oldestTs: Long, val latestTs: Long)
