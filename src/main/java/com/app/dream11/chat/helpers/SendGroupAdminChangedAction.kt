/*
 * Sends a GroupAdminChangedEvent with the other user's id, the selection passed in and the current
 * channel URL, which is empty when there is no channel.
 */
package com.app.dream11.chat.helpers

import common.ChannelUrlProperty
import common.GroupAdminChangedEvent
import common.OtherUserIdProperty
import common.SelectionProperty

internal class SendGroupAdminChangedAction(
  private val otherUserId: String,
  private val helper: ChatEventHelper,
  private val selection: String
) : () -> Unit {
  override fun invoke() {
    // otherUserId must be numeric, because toLong throws on any other string.
    helper.feature.trackEvent(
      GroupAdminChangedEvent(
        otherUserId = OtherUserIdProperty(otherUserId.toLong()),
        channelUrl = ChannelUrlProperty(helper.chatChannel?.channelUrl ?: ""),
        selection = SelectionProperty(selection)
      )
    )
  }
}
