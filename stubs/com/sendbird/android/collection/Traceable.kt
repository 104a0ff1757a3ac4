// Stand-in for the chat SDK's traceable event context (the SDK's core is not in this source): a
// collection event's name, and whether a server event (not a fill or a local change) raised it.
package com.sendbird.android.collection

interface Traceable {
  val traceName: String

  val isFromEvent: Boolean
}
