// Stand-in for Sendbird's file message (SDK not served): a message with the file's url and name.
package com.sendbird.android.message

import com.sendbird.android.user.User

class FileMessage(
  val url: String = "",
  messageId: Long = 0L,
  customType: String = "",
  data: String = "",
  createdAt: Long = 0L,
  sender: User? = null,
  channelUrl: String = "",
  reactions: List<Reaction>? = null,
  requestId: String = "",
  sendingStatus: SendingStatus = SendingStatus.NONE,
  val name: String = ""
) : BaseMessage(messageId, "", customType, data, createdAt, sender, channelUrl, reactions, requestId, sendingStatus) {
  override fun withStatus(messageId: Long, createdAt: Long, status: SendingStatus): BaseMessage =
    FileMessage(url, messageId, customType, data, createdAt, sender, channelUrl, reactions, requestId, status, name)
}
