package common

import app.AnalyticsEvent

/** The chat connection was closed; isDisconnectRemoved when it was a full disconnect (logout). */
data class SendbirdDisconnectedNewEvent(val isDisconnectRemoved: Boolean) : AnalyticsEvent {
  override fun getProperties(): Map<String, Any> = hashMapOf(
    "eventName" to "SendbirdDisconnected",
    "isDisconnectRemoved" to isDisconnectRemoved
  )
}
