// Stand-in for the chat SDK's session callbacks (the SDK's core is not in this source): what the
// session refresher asks of the session manager (the services the session is for, keeping a new
// key, asking the app for a token, the refresh's result), and what the session manager tells the
// connection (the session refreshed, failed, or closed).
package com.sendbird.android.internal.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.SessionTokenRequester
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.network.session.SessionKeyInfo
import com.sendbird.android.internal.network.session.SessionRefreshResult

internal interface SessionRefresherHandler {
  fun getServiceList(): List<Service>

  /** Keeps the new key; false when the session holds a key of more services. */
  fun onNewSession(sessionKeyInfo: SessionKeyInfo): Boolean

  fun fetchNewToken(sessionTokenRequester: SessionTokenRequester)

  fun onRefreshSessionTaskFinished(refreshResult: SessionRefreshResult)
}

internal interface InternalSessionHandler {
  fun onSessionRefreshed()

  fun onSessionError(e: SendbirdException)

  /** The session is closed for good; onClosed runs once the connection is logged out. */
  fun onSessionClosed(onClosed: () -> Unit)
}
