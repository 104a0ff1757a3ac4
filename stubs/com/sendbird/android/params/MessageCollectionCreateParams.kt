// Stand-in for Sendbird's message window parameters (SDK not served).
package com.sendbird.android.params

import com.sendbird.android.channel.GroupChannel

class MessageCollectionCreateParams(val channel: GroupChannel, val messageListParams: MessageListParams) {
  var startingPoint: Long = Long.MAX_VALUE

  /** Whether the window fills in the messages sent while it was offline when it connects again. */
  var prefetchMessagesOnReconnect: Boolean = false
}
