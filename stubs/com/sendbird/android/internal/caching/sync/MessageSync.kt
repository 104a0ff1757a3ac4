// Stand-in for the chat SDK's message sync (the SDK's core is not in this source): the directions a
// sync walks a channel's messages from a time, towards older (PREV) or newer (NEXT) messages. There
// is no chat service to sync from: channels keep their messages in memory (LocalChatStore).
package com.sendbird.android.internal.caching.sync

abstract class MessageSync {
  enum class Direction {
    PREV,
    NEXT
  }
}
