// Stand-in for Sendbird's member role (SDK not served).
package com.sendbird.android.channel

enum class Role {
  NONE,
  OPERATOR
}
