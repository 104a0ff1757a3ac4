// Stand-in for Sendbird's muted state (SDK not served).
package com.sendbird.android.user

enum class MutedState {
  UNMUTED,
  MUTED
}
