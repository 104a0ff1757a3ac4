// Stand-in for Sendbird's message sending status (SDK not served).
package com.sendbird.android.message

enum class SendingStatus {
  NONE,
  PENDING,
  SCHEDULED,
  FAILED,
  CANCELED,
  SUCCEEDED;

  /** Whether the message is the chat service's (sent), not a local pending or failed copy. */
  @JvmName("isFromServer\$sendbird_release")
  internal fun isFromServer(): Boolean = this == SUCCEEDED
}
