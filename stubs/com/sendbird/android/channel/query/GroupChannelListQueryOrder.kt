// Stand-in for Sendbird's channel list order (SDK not served), with the name a request gives it.
package com.sendbird.android.channel.query

enum class GroupChannelListQueryOrder(val value: String) {
  CHRONOLOGICAL("chronological"),
  LATEST_LAST_MESSAGE("latest_last_message")
}
