// Stand-in for the chat SDK's local cache database (the SDK's core is not in this source): what the
// tree's PlainDB (and SqlcipherDB) are: opened once with a start-up listener, holding the DAOs of
// the cached channels and messages, emptied or closed.
package com.sendbird.android.internal.caching

import android.content.Context
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.handler.DBInitHandler

interface DB {
  val isOpened: Boolean

  val channelDao: BaseChannelDao?

  val messageDao: MessageDao?

  fun open(context: Context, handler: DBInitHandler): DB

  fun close()

  fun clearAll()
}
