// Stand-in for Sendbird's text message (SDK not served).
package com.sendbird.android.message

import com.sendbird.android.user.User

class UserMessage(
  messageId: Long = 0L,
  message: String = "",
  customType: String = "",
  data: String = "",
  createdAt: Long = 0L,
  sender: User? = null,
  channelUrl: String = "",
  reactions: List<Reaction>? = null,
  requestId: String = "",
  sendingStatus: SendingStatus = SendingStatus.NONE
) : BaseMessage(messageId, message, customType, data, createdAt, sender, channelUrl, reactions, requestId, sendingStatus) {
  override fun withStatus(messageId: Long, createdAt: Long, status: SendingStatus): BaseMessage =
    UserMessage(messageId, message, customType, data, createdAt, sender, channelUrl, reactions, requestId, status)
}
