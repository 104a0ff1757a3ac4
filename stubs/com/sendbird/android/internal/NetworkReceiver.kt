// Stand-in for the chat SDK's network watcher (the SDK's core is not in this source): it follows
// the device's default network and tells its listener each time the device goes online or offline
// (online: the network has the internet and is validated, NetworkReceiverKt.isOnline).
package com.sendbird.android.internal

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

internal class NetworkReceiver(
  private val connectivityManager: ConnectivityManager,
  private val listener: (isOnline: Boolean) -> Unit
) {
  @Volatile
  private var online: Boolean? = null

  private val callback = object : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) =
      update(NetworkReceiverKt.isOnline(networkCapabilities))

    override fun onLost(network: Network) = update(false)
  }

  fun start() = connectivityManager.registerDefaultNetworkCallback(callback)

  @Synchronized
  private fun update(isOnline: Boolean) {
    if (online == isOnline) return
    online = isOnline
    listener(isOnline)
  }
}
