// Stand-in for the chat SDK's product names (the SDK's core is not in this source): the chat SDK,
// as its user agent names it.
package com.sendbird.android.internal.sb

enum class SendbirdProduct(val value: String) {
  CHAT("chat")
}
