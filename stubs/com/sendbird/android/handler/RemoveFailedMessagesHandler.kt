// Stand-in for the chat SDK's failed-message removal callback (SDK not served): the request ids of
// the messages removed, or the error.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException

fun interface RemoveFailedMessagesHandler {
  fun onResult(requestIds: List<String>?, e: SendbirdException?)
}
