// Stand-in for the chat SDK's pinned message page callback (SDK not served): a page of a channel's
// pinned messages, or the error.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.PinnedMessage

fun interface PinnedMessagesHandler {
  fun onResult(pinnedMessages: List<PinnedMessage>?, e: SendbirdException?)
}
