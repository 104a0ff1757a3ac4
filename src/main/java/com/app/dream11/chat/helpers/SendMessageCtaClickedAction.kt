/*
 * Tracks a tap on the chat bottom bar CTA. It maps the connection status to a label and the flow
 * to a location, then sends that location as both the feature and the entity id.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import common.trackCtaClicked

internal class SendMessageCtaClickedAction(
  private val connectionStatus: MyConnectionStatus?,
  private val flow: String,
  private val helper: ChatEventHelper
) : () -> Unit {
  override fun invoke() {
    // A null status, or any enum value not listed here, yields an empty label.
    val connectionType =
      when (connectionStatus) {
        MyConnectionStatus.NOT_CONNECTED -> "none"
        MyConnectionStatus.FOLLOW -> "one_way_follower"
        MyConnectionStatus.FOLLOWING -> "one_way_following"
        MyConnectionStatus.BOTH -> "friends"
        MyConnectionStatus.BLOCKED_BY -> "blocked"
        else -> ""
      }
    val location =
      when {
        // Only the exact flows profile and startdm get their own location. For example, a flow of
        // Profile falls to chat_bottom_bar.
        flow == "profile" -> "profile_chat_bottom_bar"
        flow == "startdm" -> "startdm_chat_bottom_bar"
        else -> "chat_bottom_bar"
      }
    // The opponent's id is sent only when the channel is known not to be a group and is
    // one-to-one. A null channel, a group or a non-numeric id gives -1.
    helper.feature.trackCtaClicked(
      feature = location,
      subFeature = "",
      channelUrl = helper.chatChannel?.channelUrl,
      channelType = helper.chatChannel?.channelType,
      flow = flow,
      entityId = location,
      userId =
      if (helper.chatChannel?.isGroupChannel == false) {
        (helper.chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1
      } else {
        -1
      },
      memberCount = helper.chatChannel?.memberCount,
      isOperator = helper.chatChannel?.isUserOperator,
      connectionStatus = connectionType,
      subAction = "",
      action = ""
    )
  }
}
