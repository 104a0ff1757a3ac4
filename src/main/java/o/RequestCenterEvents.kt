package o

import app.AnalyticsEvent

/** The number of pending requests an event reports (-1 when not known yet). */
data class RequestCountProperty(val value: Int)

/** The request count indicator was shown. */
data class RequestIndicatorViewedEvent(val requestCount: RequestCountProperty, val source: SourceProperty) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> =
        hashMapOf("eventName" to "RequestIndicatorViewed", "requestCount" to requestCount.value, "source" to source.value)
}

/** The request center was shown. */
data class RequestCenterViewedEvent(val requestCount: RequestCountProperty, val source: SourceProperty) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> =
        hashMapOf("eventName" to "RequestCenterViewed", "requestCount" to requestCount.value, "source" to source.value)
}

/** The pending request count came back from the server. */
data class RequestCountLoadedEvent(val requestCount: RequestCountProperty) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> =
        hashMapOf("eventName" to "RequestCountLoaded", "requestCount" to requestCount.value)
}

/** Something done with a message request (accept/reject) from a request list. */
data class MessageRequestActionEvent(
    val source: String,
    val selectedValue: String,
    val requestRank: String,
    val isChannelLoaded: Boolean,
    val channelUrl: String
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to "MessageRequestAction", "source" to source, "selectedValue" to selectedValue,
        "requestRank" to requestRank, "isChannelLoaded" to isChannelLoaded, "wURL" to channelUrl
    )
}

/** An action taken on a chat (e.g. a rejected request) and the flow it came from. */
data class ChatActionEvent(
    val actionTaken: String,
    val source: String,
    val otherUserId: String?,
    val wURL: String?,
    val rejectedBy: String?
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = HashMap<String, Any>().apply {
        put("eventName", "ChatAction")
        put("actionTaken", actionTaken)
        put("source", source)
        otherUserId?.let { put("otherUserId", it) }
        wURL?.let { put("wURL", it) }
        rejectedBy?.let { put("rejectedBy", it) }
    }
}

fun logMessageRequestAction(socialFeature: SocialFeature, source: String, selectedValue: String, requestRank: String, isChannelLoaded: Boolean, channelUrl: String) {
    socialFeature.trackEvent(MessageRequestActionEvent(source, selectedValue, requestRank, isChannelLoaded, channelUrl))
}

fun logChatAction(socialFeature: SocialFeature, actionTaken: String, source: String, otherUserId: String?, wURL: String? = null, rejectedBy: String? = null) {
    socialFeature.trackEvent(ChatActionEvent(actionTaken, source, otherUserId, wURL, rejectedBy))
}
