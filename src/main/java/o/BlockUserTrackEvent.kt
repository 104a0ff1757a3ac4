package o

import app.AnalyticsEvent

/** Value of a block event property: the id of the user to block. */
data class UserIdValue(val value: String)

/** Value of a block event property: the choice made on the block sheet ("yes", "cancel"). */
data class SelectionAttributes(val value: String)

/** Value of a block event property: the screen the block sheet was opened from. */
data class SourceAttribute(val value: String?)

/** The user answered the block sheet (blocked the other user or cancelled). */
class BlockUserTrackEvent(
    private val userId: UserIdValue,
    private val selection: SelectionAttributes,
    private val source: SourceAttribute
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any?> = hashMapOf(
        "eventName" to "BlockUserConfirmation",
        "other_user_id" to userId.value,
        "selection" to selection.value,
        "source" to source.value
    )
}
