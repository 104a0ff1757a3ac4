package o

import app.AnalyticsEvent
import app.OtherUserId

/** The follow button of a blocked user was tapped (it opens the unblock sheet). */
class UnblockEvent(
    private val connectionStatus: ConnectionStatus,
    private val otherUserId: OtherUserId,
    private val slotPosition: SlotPosition,
    private val source: EventSource
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any?> = hashMapOf(
        "eventName" to "UnblockClicked",
        "connectionStatus" to connectionStatus.value,
        "other_user_id" to otherUserId.value,
        "slotPosition" to slotPosition.value,
        "source" to source.value
    )
}
