// Stand-in for Sendbird's message payload filter (SDK not served).
package com.sendbird.android.params.common

class MessagePayloadFilter(
  val includeMetaArray: Boolean = false,
  val includeReactions: Boolean = false,
  val includeParentMessageInfo: Boolean = false
)
