// Stand-in for Sendbird's admin (system) message (SDK not served).
package com.sendbird.android.message

class AdminMessage(
  messageId: Long = 0L,
  message: String = "",
  customType: String = "",
  data: String = "",
  createdAt: Long = 0L,
  channelUrl: String = "",
  reactions: List<Reaction>? = null
) : BaseMessage(messageId, message, customType, data, createdAt, null, channelUrl, reactions) {
  override fun withStatus(messageId: Long, createdAt: Long, status: SendingStatus): BaseMessage =
    AdminMessage(messageId, message, customType, data, createdAt, channelUrl, reactions)
}
