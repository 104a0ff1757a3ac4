// Stand-in for Sendbird's session listener (SDK not served), which an app hands to the SDK: it is
// asked for a new token when the session needs one, and hears the session refreshed, failing or
// closed.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException

abstract class SessionHandler {
  abstract fun onSessionTokenRequired(sessionTokenRequester: SessionTokenRequester)

  abstract fun onSessionClosed()

  open fun onSessionRefreshed() {}

  open fun onSessionError(sendbirdException: SendbirdException) {}
}

/** How the app answers a token request: with the new token, or that it has none. */
interface SessionTokenRequester {
  fun onSuccess(accessToken: String?)

  fun onFail()
}
