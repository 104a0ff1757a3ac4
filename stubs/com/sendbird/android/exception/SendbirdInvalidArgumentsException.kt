// Stand-in for the chat SDK's exception for arguments a call can't take (the SDK's core is not in
// this source). The four-argument form is the one Java callers of the SDK's defaults use (bit 2 of
// the mask: no cause given).
package com.sendbird.android.exception

import kotlin.jvm.internal.DefaultConstructorMarker

class SendbirdInvalidArgumentsException(message: String?, cause: Throwable?) :
  SendbirdException(message ?: cause?.message, INVALID_PARAMETER) {
  init {
    cause?.let { initCause(it) }
  }

  constructor(message: String?) : this(message, null)

  constructor(message: String?, cause: Throwable?, mask: Int, marker: DefaultConstructorMarker?) :
    this(message, if (mask and 2 != 0) null else cause)
}
