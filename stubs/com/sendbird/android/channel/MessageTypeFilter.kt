// Stand-in for Sendbird's message type filter (SDK not served).
package com.sendbird.android.channel

enum class MessageTypeFilter {
  ALL,
  USER,
  FILE,
  ADMIN
}
