/*
 * Tracks a tap on the create contest button with the source and the channel URL. Unlike similar
 * actions, it does not add the helper's common properties.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

internal class TrackCreateContestButtonTappedAction(
  private val source: String,
  private val helper: ChatEventHelper,
  private val isAdmin: Boolean?
) : () -> Unit {
  override fun invoke() {
    val packet =
      NewEvents("Create a Contest Button Tapped", EventCategory.`$UNKNOWN`)
        .addProperty("source", source)
        .addProperty("channelUrl", helper.chatChannel?.channelUrl)
    // When isAdmin is unknown, it is left out of the packet rather than sent as false.
    if (isAdmin != null) {
      packet.addProperty("isAdmin", isAdmin)
    }
    helper.feature.trackEvent(packet)
  }
}
