// Stand-in for Sendbird's exception type (SDK not served): a message and a numeric error code.
// The codes are those the app and the tree's SDK files compare against.
package com.sendbird.android.exception

import kotlin.jvm.internal.DefaultConstructorMarker

open class SendbirdException(message: String?, val code: Int) : Exception(message) {
  /** An unexpected failure wrapped as a request failure. */
  constructor(cause: Throwable) : this(cause, REQUEST_FAILED)

  /** The form Java callers of a defaulted code use: the mask's bit 2 (the code) asks for the default code. */
  constructor(cause: Throwable, code: Int, mask: Int, marker: DefaultConstructorMarker?) :
    this(cause, if (mask and 2 != 0) REQUEST_FAILED else code)

  /** An unexpected failure wrapped under the code. */
  constructor(cause: Throwable, code: Int) : this(cause.message, code) {
    initCause(cause)
  }
  companion object {
    /** Start-up, connection or collection state that doesn't allow the call. */
    const val INVALID_INITIALIZATION = 800100

    /** The request failed code the app compares against (its getRequestFailedErrorCode). */
    const val REQUEST_FAILED = 800220

    /** No channel under the url (the collections treat it as a deleted channel). */
    const val CHANNEL_NOT_FOUND = 400201

    /** The user isn't a member of the channel, or may not do this there. */
    const val NOT_A_MEMBER = 400108

    /** Data (a server answer, a stored value) without the form expected. */
    const val MALFORMED_DATA = 800901

    /** An argument the call can't take. */
    const val INVALID_PARAMETER = 800902

    /** A query asked for more while it is still loading. */
    const val QUERY_IN_PROGRESS = 800903

    /** This stand-in's code for a session whose token the service has revoked. */
    const val SESSION_TOKEN_REVOKED = 800904

    /** Whether the code tells that the user's token was revoked (their cached data is then cleared). */
    @JvmName("isTokenRevokeError\$sendbird_release")
    internal fun isTokenRevokeError(code: Int): Boolean = code == SESSION_TOKEN_REVOKED
  }
}
