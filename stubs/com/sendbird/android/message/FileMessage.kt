// Stand-in for Sendbird's file message (SDK not served): a message with the file's url.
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
  sendingStatus: SendingStatus = SendingStatus.NONE
) : BaseMessage(messageId, "", customType, data, createdAt, sender, channelUrl, reactions, requestId, sendingStatus)
