// Stand-in for Sendbird's message window start listener (SDK not served).
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage

interface MessageCollectionInitHandler {
  fun onCacheResult(messages: List<BaseMessage>?, e: SendbirdException?)

  fun onApiResult(messages: List<BaseMessage>?, e: SendbirdException?)
}
