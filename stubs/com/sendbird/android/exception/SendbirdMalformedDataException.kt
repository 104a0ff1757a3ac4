// Stand-in for the chat SDK's exception for data that doesn't have the form expected (the SDK's
// core is not in this source).
package com.sendbird.android.exception

class SendbirdMalformedDataException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) :
  SendbirdException(message ?: cause?.message, MALFORMED_DATA) {
  init {
    cause?.let { initCause(it) }
  }
}
