// Stand-in for the chat SDK's cached channel table on Android's SQLite (the SDK's core is not in
// this source): the table the tree's PlainDatabaseHelper makes.
package com.sendbird.android.internal.channel

import android.database.sqlite.SQLiteDatabase
import com.sendbird.android.internal.caching.db.BaseChannelDao

class BaseChannelDaoImpl(private val writer: SQLiteDatabase, private val reader: SQLiteDatabase) : BaseChannelDao {
  override fun clear() {
    writer.delete("sendbird_channel_table", null, null)
  }
}
