// Stand-in for Sendbird's connection listener (SDK not served). With no chat server none of these
// is ever called here.
package com.sendbird.android.handler

interface ConnectionHandler {
  fun onConnected(userId: String)

  fun onDisconnected(userId: String)

  fun onReconnectStarted()

  fun onReconnectSucceeded()

  fun onReconnectFailed()
}
