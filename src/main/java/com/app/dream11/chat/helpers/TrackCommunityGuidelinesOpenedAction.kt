/*
 * Tracks the community guidelines being opened. It builds a CommunityGuidelinesOpened packet with
 * the source, adds the helper's common properties and then sends it.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

internal class TrackCommunityGuidelinesOpenedAction(
  private val source: String,
  private val helper: ChatEventHelper
) : () -> Unit {
  override fun invoke() {
    val packet =
      NewEvents("CommunityGuidelinesOpened", EventCategory.`$UNKNOWN`)
        .addProperty("source", source)
    helper.addCommonProperties(packet)
    helper.feature.trackEvent(packet)
  }
}
