package o

import app.AnalyticsEvent

/** The chat connection was closed, told with the screen it happened on (the screen in front, or the logout). */
data class ScreenEvent(val screenName: ScreenName) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "SendbirdDisconnected",
        "screenName" to screenName.value
    )
}
