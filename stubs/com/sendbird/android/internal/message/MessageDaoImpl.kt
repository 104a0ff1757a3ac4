// Stand-in for the chat SDK's cached message table on Android's SQLite (the SDK's core is not in
// this source): the table the tree's PlainDatabaseHelper makes.
package com.sendbird.android.internal.message

import android.database.sqlite.SQLiteDatabase
import com.sendbird.android.internal.caching.db.MessageDao

class MessageDaoImpl(private val writer: SQLiteDatabase, private val reader: SQLiteDatabase) : MessageDao {
  override fun clear() {
    writer.delete("sendbird_message_table", null, null)
  }
}
