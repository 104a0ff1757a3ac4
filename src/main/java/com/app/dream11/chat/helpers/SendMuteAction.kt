/*
 * Tracks push notifications being turned on or off from the chat window. It reads the current
 * channel's fields once, using defaults when there is no channel, and then calls trackPushEnabled
 * or trackPushDisabled depending on pushEnabled.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import common.trackPushDisabled
import common.trackPushEnabled

internal class SendMuteAction(
  private val pushEnabled: Boolean,
  private val helper: ChatEventHelper
) : () -> Unit {

  override fun invoke() {
    val channelUrl = helper.chatChannel?.channelUrl
    val isUserOperator = helper.chatChannel?.isUserOperator ?: false
    val channelUrlNonNull = channelUrl ?: ""
    val memberCount = helper.chatChannel?.memberCount ?: -1
    val channelType = helper.chatChannel?.channelType ?: ""
    // This is null for a missing channel, a channel that is not one-to-one or a non-numeric
    // opponent id. It is passed on as null, not as -1.
    val user = (helper.chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
    if (pushEnabled) {
      helper.feature.trackPushEnabled(channelType, memberCount, channelUrlNonNull, isUserOperator, "chat_window", user)
    } else {
      helper.feature.trackPushDisabled(channelType, memberCount, channelUrlNonNull, isUserOperator, "chat_window", user)
    }
  }
}
