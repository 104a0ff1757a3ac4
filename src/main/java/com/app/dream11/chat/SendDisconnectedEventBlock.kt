/*
 * Tracks a screen event on the feature, named after the logout event when disconnecting for
 * logout, otherwise after the active screen.
 */
package com.app.dream11.chat

import o.ScreenEvent
import o.ScreenName

class SendDisconnectedEventBlock(
    private val isFromLogout: Boolean,
    private val feature: SendbirdChatFeature
) : () -> Unit {
    override fun invoke() {
        val screenName =
            if (isFromLogout) {
                "app_logout_event"
            } else {
                feature.platformServices.getActiveScreenName()
            }
        feature.trackEvent(ScreenEvent(ScreenName(screenName)))
    }
}
