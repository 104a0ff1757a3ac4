// Stand-in for the chat SDK's message sync causes (the SDK's core is not in this source): a
// message collection made, or one disposed.
package com.sendbird.android.internal.caching.sync

enum class MessageSyncTrigger {
  CONSTRUCTOR,
  DISPOSE
}
