/*
 * Tracks an interaction with the DM profile. It builds a DmProfileInteracted packet with the
 * source, adds the helper's common properties and then sends it.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

internal class TrackFullProfileAction(
  private val source: String,
  private val helper: ChatEventHelper
) : () -> Unit {
  override fun invoke() {
    val packet =
      NewEvents("DmProfileInteracted", EventCategory.`$UNKNOWN`)
        .addProperty("source", source)
    helper.addCommonProperties(packet)
    helper.feature.trackEvent(packet)
  }
}
