package o

import app.AnalyticsEvent

/** Value of a follow event property: the connection to the other user, as the server names it. */
data class ConnectionStatusValue(val value: String)

/** The user stopped following another user (or a follow action reported as such). */
class UnfollowEvent(
    private val connectionStatus: ConnectionStatusValue,
    private val otherUserId: OtherUserIdValue,
    private val source: SourceValue
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any?> = hashMapOf(
        "eventName" to "UnfollowButtonClicked",
        "connectionStatus" to connectionStatus.value,
        "other_user_id" to otherUserId.value,
        "source" to source.value()
    )
}
