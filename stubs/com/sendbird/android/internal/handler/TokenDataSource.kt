// Stand-in for the chat SDK's change-log position (the SDK's core is not in this source): the
// token the last change-log answer gave, or else the time to read changes from.
package com.sendbird.android.internal.handler

interface TokenDataSource {
  fun getToken(): String?

  fun getDefaultTimestamp(): Long?

  /** Forgets the token (the chat service found it too old): changes are read from the time again. */
  fun invalidateToken()
}
