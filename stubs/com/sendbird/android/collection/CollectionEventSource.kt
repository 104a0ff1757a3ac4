// Stand-in for Sendbird's collection event source (SDK not served): what caused a collection's
// event, as the app and the tree's collections tell them apart. The EVENT_ sources are server
// events; the others are fills, change logs, refreshes and local changes.
package com.sendbird.android.collection

enum class CollectionEventSource {
  CHANNEL_CHANGELOG,
  CHANNEL_REFRESH,
  MESSAGE_FILL,
  MESSAGE_CHANGELOG,
  EVENT_MESSAGE_SENT,
  EVENT_MESSAGE_UPDATED,
  EVENT_CHANNEL_CHANGED,
  EVENT_REACTION_UPDATED,
  EVENT_THREAD_INFO_UPDATED,
  EVENT_USER_UNMUTED,
  EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED,
  LOCAL_MESSAGE_PENDING_CREATED,
  LOCAL_MESSAGE_FAILED,
  LOCAL_MESSAGE_RESEND_STARTED,
  LOCAL_MESSAGE_CANCELED;

  val isFromEvent: Boolean
    get() = name.startsWith("EVENT_")
}
