// Stand-in for Sendbird's exception type (SDK not served): a message and a numeric error code.
// The codes are those the app and the tree's SDK files compare against.
package com.sendbird.android.exception

open class SendbirdException(message: String?, val code: Int) : Exception(message) {
  companion object {
    /** Start-up, connection or collection state that doesn't allow the call. */
    const val INVALID_INITIALIZATION = 800100

    /** The request failed code the app compares against (its getRequestFailedErrorCode). */
    const val REQUEST_FAILED = 800220

    /** No channel under the url (the collections treat it as a deleted channel). */
    const val CHANNEL_NOT_FOUND = 400201

    /** The user isn't a member of the channel, or may not do this there. */
    const val NOT_A_MEMBER = 400108
  }
}
