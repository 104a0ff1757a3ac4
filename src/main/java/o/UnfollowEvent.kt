package o

import app.AnalyticsEvent
import app.OtherUserId

/** Value of a follow event property: the connection to the other user, as the server names it. */
data class ConnectionStatusValue(val value: String)

/** The user stopped following another user (or a follow action reported as such). */
class UnfollowEvent private constructor(private val properties: Map<String, Any?>) : AnalyticsEvent {

    constructor(
        connectionStatus: ConnectionStatusValue,
        otherUserId: OtherUserIdValue,
        source: SourceValue
    ) : this(hashMapOf(
        "eventName" to "UnfollowButtonClicked",
        "connectionStatus" to connectionStatus.value,
        "other_user_id" to otherUserId.value,
        "source" to source.value()
    ))

    /** The follow button's unfollow tap (o.FollowButtonPresenter): also the other user's type and the row's position. */
    constructor(
        connectionStatus: ConnectionStatus,
        otherUserId: OtherUserId,
        otherUserType: OtherUserType,
        slotPosition: SlotPosition,
        source: EventSource
    ) : this(hashMapOf(
        "eventName" to "UnfollowButtonClicked",
        "connectionStatus" to connectionStatus.value,
        "other_user_id" to otherUserId.value,
        "other_user_type" to otherUserType.value,
        "slotPosition" to slotPosition.value,
        "source" to source.value
    ))

    override fun getProperties(): Map<String, Any?> = properties
}
