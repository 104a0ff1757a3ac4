// Stand-in for Sendbird's connection listener (SDK not served): a user connected or disconnected,
// and a connection dropped with the network being made again (started, succeeded, failed).
package com.sendbird.android.handler

interface ConnectionHandler {
  fun onConnected(userId: String)

  fun onDisconnected(userId: String)

  fun onReconnectStarted()

  fun onReconnectSucceeded()

  fun onReconnectFailed()
}
