// Stand-in for Sendbird's exception type (SDK not served): a message and a numeric error code.
package com.sendbird.android.exception

open class SendbirdException(message: String?, val code: Int) : Exception(message) {
  companion object {
    /** The request failed code the app compares against (its getRequestFailedErrorCode). */
    const val REQUEST_FAILED = 800220

    /** What every call answers here: no chat server can be reached. */
    @JvmStatic
    fun noServer(): SendbirdException = SendbirdException("No chat server is available", REQUEST_FAILED)
  }
}
