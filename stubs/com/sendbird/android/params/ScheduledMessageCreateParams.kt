// Stand-in for the chat SDK's parameters of a scheduled message (SDK not served): the time it is
// to be sent at, and its text or its file's url.
package com.sendbird.android.params

abstract class ScheduledBaseMessageCreateParams(val scheduledAt: Long) {
  var customType: String? = null
  var data: String? = null
}

class ScheduledUserMessageCreateParams(scheduledAt: Long, val message: String) : ScheduledBaseMessageCreateParams(scheduledAt)

class ScheduledFileMessageCreateParams(scheduledAt: Long, val fileUrl: String) : ScheduledBaseMessageCreateParams(scheduledAt)
