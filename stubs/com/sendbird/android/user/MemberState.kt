// Stand-in for Sendbird's member state (SDK not served).
package com.sendbird.android.user

enum class MemberState {
  NONE,
  INVITED,
  JOINED
}
