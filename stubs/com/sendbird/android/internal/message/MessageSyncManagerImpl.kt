// Stand-in for the chat SDK's message sync manager (the SDK's core is not in this source): the
// size of the page a message sync reads at a time (the tree's CreateMessageChunkSync and
// ExtendMessageChunkSync take it as their default). A collection's window asks for 100 messages a
// request (BaseMessageCollection's shouldFillMore), and so does a sync.
package com.sendbird.android.internal.message

class MessageSyncManagerImpl {
  companion object {
    /** Messages a sync reads a page. */
    @JvmStatic
    var messageSyncFetchLimit: Int = 100
  }
}
