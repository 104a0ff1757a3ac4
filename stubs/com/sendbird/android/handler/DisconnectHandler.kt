// Stand-in for Sendbird's disconnect callback (SDK not served): the disconnect is done.
package com.sendbird.android.handler

fun interface DisconnectHandler {
  fun onDisconnected()
}
