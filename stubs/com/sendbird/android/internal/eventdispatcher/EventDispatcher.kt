// Stand-in for the chat SDK's event dispatcher (the SDK's core is not in this source): the parts
// that subscribed under a key (the SDK's collections) hear each command the SDK's main object
// dispatches (logins, logouts, connection changes, the network coming back).
package com.sendbird.android.internal.eventdispatcher

import com.sendbird.android.internal.network.commands.Command
import java.util.concurrent.ConcurrentHashMap

class EventDispatcher {
  private val listeners = ConcurrentHashMap<String, EventListener>()

  fun subscribe(key: String, listener: EventListener) {
    listeners[key] = listener
  }

  fun unsubscribe(key: String) {
    listeners.remove(key)
  }

  /** Hands the command to every subscriber. */
  fun dispatch(command: Command) {
    listeners.values.toList().forEach { it.onEvent(command) {} }
  }
}
