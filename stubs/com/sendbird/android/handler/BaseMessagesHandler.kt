// Stand-in for the chat SDK's message page callback (the SDK's core is not in this source): the
// messages a window loaded, or the error it failed with.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage

fun interface BaseMessagesHandler {
  fun onResult(messages: List<BaseMessage>?, e: SendbirdException?)
}
