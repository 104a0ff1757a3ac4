// Stand-in for the chat SDK's event of a message thread's change (the SDK's core is not in this
// source): the type the channel listeners' onThreadInfoUpdated takes: the thread's parent message,
// its reply count and when the last reply came. Threads are not kept here, so nothing raises one.
package com.sendbird.android.message

class ThreadInfoUpdateEvent internal constructor(
  val targetMessageId: Long,
  val replyCount: Int,
  val lastRepliedAt: Long
)
