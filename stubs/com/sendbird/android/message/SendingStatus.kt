// Stand-in for Sendbird's message sending status (SDK not served).
package com.sendbird.android.message

enum class SendingStatus {
  NONE,
  PENDING,
  SCHEDULED,
  FAILED,
  CANCELED,
  SUCCEEDED
}
