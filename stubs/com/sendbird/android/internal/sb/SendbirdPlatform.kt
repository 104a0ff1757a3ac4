// Stand-in for the chat SDK's platform names (the SDK's core is not in this source).
package com.sendbird.android.internal.sb

enum class SendbirdPlatform(val value: String) {
  ANDROID("android")
}
