// Stand-in for the chat SDK's reply type filter (the SDK's core is not in this source): which
// messages of threads a message list takes: none of the replies, all, or only the replies also
// sent to the channel.
package com.sendbird.android.message

enum class ReplyType(val value: String) {
  NONE("none"),
  ALL("all"),
  ONLY_REPLY_TO_CHANNEL("only_reply_to_channel")
}
