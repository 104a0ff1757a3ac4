package common

import app.AnalyticsEvent

// The head-to-head banner of a one-to-one chat: the chat, the other user, the two scores.
class H2HCommonProperties(val channelUrl: String)
class H2HEventInfo(val otherUserId: Long)
class H2HSessionInfo(val opponentScore: Int)
class H2HEventData(val selfScore: Int)

class H2HBannerClickedEvent(private val common: H2HCommonProperties, private val eventInfo: H2HEventInfo,
                            private val sessionInfo: H2HSessionInfo, private val eventData: H2HEventData) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = mapOf("eventName" to "H2HBannerClicked", "channelUrl" to common.channelUrl,
        "other_user_id" to eventInfo.otherUserId, "opponentScore" to sessionInfo.opponentScore, "selfScore" to eventData.selfScore)
}
