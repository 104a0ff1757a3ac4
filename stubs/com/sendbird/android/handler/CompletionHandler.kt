// Stand-in for the chat SDK's completion callback (SDK not served): null when the call succeeded,
// else its error.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException

fun interface CompletionHandler {
  fun onResult(e: SendbirdException?)
}
