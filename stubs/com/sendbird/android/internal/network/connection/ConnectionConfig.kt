// Stand-in for the chat SDK's connection settings (the SDK's core is not in this source), as a
// login answer gives them: how often the socket is pinged and how long a pong is waited for, in
// milliseconds (there is no socket here).
package com.sendbird.android.internal.network.connection

import com.google.gson.JsonObject
import com.sendbird.android.internal.utils.getIntOrDefault

class ConnectionConfig internal constructor(json: JsonObject) {
  val pingIntervalMs: Long = json.getIntOrDefault("ping_interval", 15) * 1000L

  val pongTimeoutMs: Long = json.getIntOrDefault("pong_timeout", 5) * 1000L
}
