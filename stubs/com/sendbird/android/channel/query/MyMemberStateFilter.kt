// Stand-in for Sendbird's "my membership" channel filter (SDK not served).
package com.sendbird.android.channel.query

enum class MyMemberStateFilter {
  ALL,
  INVITED,
  JOINED
}
