// Stand-in for Sendbird's chat message (SDK not served): the fields the app reads. With no chat
// server no message ever arrives; the app's own mapping code can still be given one.
package com.sendbird.android.message

import com.sendbird.android.user.User

abstract class BaseMessage(
  val messageId: Long = 0L,
  val message: String = "",
  val customType: String = "",
  val data: String = "",
  val createdAt: Long = 0L,
  val sender: User? = null,
  val channelUrl: String = "",
  val reactions: List<Reaction>? = null,
  val requestId: String = "",
  val sendingStatus: SendingStatus = SendingStatus.NONE
) {
  companion object {
    /** The SDK's serialized form isn't known to this stand-in: nothing can be rebuilt from it. */
    @JvmStatic
    fun buildFromSerializedData(data: ByteArray?): BaseMessage? = null
  }
}
