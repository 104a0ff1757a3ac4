// Stand-in for Sendbird's member list state filter (SDK not served).
package com.sendbird.android.channel.query

enum class MemberStateFilter {
  ALL,
  INVITED,
  JOINED
}
