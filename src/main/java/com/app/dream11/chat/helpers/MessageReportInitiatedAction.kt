/*
 * Sends one analytics event when invoked, as a user starts reporting a chat message. It classifies
 * the message and then builds the event from several sources: the helper's channel fields, the
 * admin flag and the sender id. Missing values are sent as -1 or an empty string.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import common.IsOperatorProperty
import common.MemberCountProperty
import common.MessageReportInitiatedEvent
import common.MessageTypeProperty
import common.OtherUserIdProperty
import common.ChannelTypeProperty
import common.ChannelUrlProperty
import common.SenderIdProperty

internal class MessageReportInitiatedAction(
  private val message: IMessage,
  private val helper: ChatEventHelper,
  private val isCurrentUserAdmin: Boolean
) : () -> Unit {
  override fun invoke() {
    val messageType =
      when {
        // FileMessage is checked first, so a file always maps to image. A message that is neither
        // a file nor a text message maps to an empty string.
        this.message is FileMessage -> "image"
        // If the text is null, contains returns null and the comparison with false fails, so the
        // message is reported as text. A previewed message whose text contains the mask is also
        // reported as text.
        this.message is TextMessage && this.message.linkPreview != null ->
          // text containing "****" is not counted as a link
          if (this.message.message?.contains("****") == false) {
            "url"
          } else {
            if (this.message is TextMessage) "text" else ""
          }
        else -> if (this.message is TextMessage) "text" else ""
      }
    helper.feature.trackEvent(
      MessageReportInitiatedEvent(
        channelUrl = ChannelUrlProperty(helper.channelUrl ?: ""),
        channelType = ChannelTypeProperty(helper.channelType ?: ""),
        memberCount = MemberCountProperty(helper.channelMemberCount?.toInt() ?: -1),
        isOperator = IsOperatorProperty(isCurrentUserAdmin),
        messageType = MessageTypeProperty(messageType),
        otherUserId = OtherUserIdProperty(helper.otherUserId?.toLong() ?: -1),
        senderId = SenderIdProperty(message.senderId?.toLongOrNull() ?: -1)
      )
    )
  }
}
