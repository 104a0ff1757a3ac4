// Stand-in for the chat SDK's gap check request (the SDK's core is not in this source): a message
// window's channel, the times of its oldest and newest loaded messages, the edges up to which it
// is known to hold every message, and how many loaded messages lie beyond those edges.
package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType

class GapCheckParams(
  val channelUrl: String,
  val channelType: ChannelType,
  val prevStartTs: Long,
  val prevEndTs: Long,
  val prevCacheCount: Int,
  val nextStartTs: Long,
  val nextEndTs: Long,
  val nextCacheCount: Int
) {
  override fun toString(): String =
    "GapCheckParams(channelUrl=$channelUrl, prev=[$prevStartTs, $prevEndTs, $prevCacheCount], next=[$nextStartTs, $nextEndTs, $nextCacheCount])"
}
