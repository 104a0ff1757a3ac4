// Stand-in for Sendbird's channel list order (SDK not served).
package com.sendbird.android.channel.query

enum class GroupChannelListQueryOrder {
  CHRONOLOGICAL,
  LATEST_LAST_MESSAGE
}
