package common

import app.AnalyticsEvent
import o.NotificationUnsubscribed

/** Number of chat groups the list shows. */
data class NumberOfGroupsProperty(val value: Int)

/** The screen an event is raised on. */
data class ScreenProperty(val value: String)

/** The screen the user came from. */
data class SourceScreenProperty(val value: String)

/** The chat list finished loading: how many groups it shows, on which screen, and from where. */
data class ChatListLoadedEvent(
  val notificationUnsubscribed: NotificationUnsubscribed,
  val numberOfGroups: NumberOfGroupsProperty,
  val screen: ScreenProperty,
  val sourceScreen: SourceScreenProperty
) : AnalyticsEvent {
  override fun getProperties(): Map<String, Any> = hashMapOf(
    "eventName" to "ChatListLoaded",
    "isNotificationUnsubscribed" to notificationUnsubscribed.value(),
    "numberOfGroups" to numberOfGroups.value,
    "screen" to screen.value,
    "sourceScreen" to sourceScreen.value
  )
}
