// Stand-in for Sendbird's push token registration result (SDK not served).
package com.sendbird.android.push

enum class PushTokenRegistrationStatus {
  SUCCESS,
  PENDING,
  ERROR
}
