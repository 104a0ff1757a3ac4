/*
 * Tracks the start of an image upload, sending the current channel's fields and a source label.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import common.trackImageUpload

internal class TrackImageUploadInitiatedAction(
  private val source: String,
  private val helper: ChatEventHelper
) : () -> Unit {
  override fun invoke() {
    // The one-to-one flow state, matched in any letter case, is reported as DM. For example,
    // one_to_one_chat_flow_state becomes DM, and any other source passes through unchanged.
    val pagePrefix =
      if (source.equals("ONE_TO_ONE_CHAT_FLOW_STATE", ignoreCase = true)) {
        "DM"
      } else {
        source
      }
    helper.feature.trackImageUpload(
      channelType = helper.chatChannel?.channelType ?: "",
      memberCount = helper.chatChannel?.memberCount ?: -1,
      isOperator = helper.chatChannel?.isUserOperator ?: false,
      channelUrl = helper.chatChannel?.channelUrl ?: "",
      otherUserId = (helper.chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1,
      source = pagePrefix
    )
  }
}
