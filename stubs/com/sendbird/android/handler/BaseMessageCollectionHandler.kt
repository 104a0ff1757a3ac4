// Stand-in for the chat SDK's message collection listener base (SDK not served): what every
// message window listener hears, whatever its channel kind; MessageCollectionHandler (group
// channels) and NotificationCollectionHandler (feed channels) extend it.
package com.sendbird.android.handler

interface BaseMessageCollectionHandler {
  /** The window's messages and the channel's are too far apart to be joined: the window is to be made anew. */
  fun onHugeGapDetected()
}
