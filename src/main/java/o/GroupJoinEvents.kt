package o

import app.AnalyticsEvent

/** Value of a chat event property: the group (its channel url). */
data class ChatEventGroup(val groupId: String)

/** Value of a chat event property: what the user did. */
data class ChatEventAction(val action: String)

/** A group invite's preview was shown to a user who is not in the group yet. */
class GroupPreviewEvent(private val group: ChatEventGroup) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf("eventName" to "GroupPreview", "groupId" to group.groupId)
}

/** The user acted on a group invite's preview (joined it). */
class GroupJoinEvent(private val action: ChatEventAction, private val group: ChatEventGroup) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> =
        hashMapOf("eventName" to "GroupJoin", "action" to action.action, "groupId" to group.groupId)
}
