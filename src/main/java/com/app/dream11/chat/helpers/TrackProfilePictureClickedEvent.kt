/*
 * Sends a ProfilePictureClicked event with its source, viewed user id and current timestamp when
 * invoked as a no-argument callback.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import kotlin.jvm.internal.Lambda
import common.TimeUtils

internal class TrackProfilePictureClickedEvent(
    private val source: String,
    private val userId: Int,
    private val helper: ChatEventHelper
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        trackEvent()
    }

    fun trackEvent() {
        val event = NewEvents("ProfilePictureClicked", EventCategory.`$UNKNOWN`)
            .addProperty("source", source)
            .addProperty("useridviewed", userId)
            .addProperty("timestamp", TimeUtils.currentTimestamp())
        // Shared properties from the helper are added before the event is handed to
        // helper.feature.
        helper.addCommonProperties(event)
        helper.feature.trackEvent(event)
    }
}
