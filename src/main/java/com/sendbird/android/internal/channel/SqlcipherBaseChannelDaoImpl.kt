/*
 * Stores and reads non-open channels in sendbird_channel_table through the inherited provider
 * helpers. Each channel is converted to and from ContentValues by the caching extension functions.
 * Every single-row method keys its row on the channel_url column. The batch methods loop over
 * those single-row methods inside one cipherTransaction on the writer, while fetchAll walks a
 * cursor from the reader.
 */
package com.sendbird.android.internal.channel

import android.content.ContentValues
import android.database.Cursor
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.caching.toContentValues
import com.sendbird.android.internal.caching.toEntity
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import net.zetetic.database.sqlcipher.SQLiteDatabase

/**
 * This class is an implementation of the BaseChannelDao interface.
 *
 * It is responsible for performing operations on the sendbird_channel_table in the SQLite database.
 * It uses a SQLiteDatabase instance for write and read operations.
 *
 * @param writer The SQLiteDatabase instance for write operations.
 * @param reader The SQLiteDatabase instance for read operations.
 */
internal class SqlcipherBaseChannelDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase,
) : SqlcipherContentProvider<BaseChannel>(writer, reader), BaseChannelDao {

    override val tableName: String = "sendbird_channel_table"

    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::count()")
        // The cursor queries every row only to read its count; a null cursor leaves the count at
        // 0.
        val cursor = query(tableName)

        var count = 0
        cursor?.use { count = it.count }
        return count
    }

    override fun clear() {
        // A null where clause removes every row, and the deleted-row count is discarded.
        writer.delete(tableName, null, null)
    }

    override fun get(channelUrl: String): BaseChannel? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::get(), channelUrl=$channelUrl")
        val selection = "channel_url = ?"
        val selectionArgs = arrayOf(channelUrl)
        val cursor = query(tableName, DbSet.CHANNEL_COLUMNS_SERIALIZE, selection, selectionArgs)

        var entity: BaseChannel? = null
        cursor?.use {
            // Only the first matching row is mapped; an empty result or a null cursor returns
            // null.
            if (it.moveToFirst()) {
                entity = cursorToEntity(it)
            }
        }
        return entity
    }

    override fun upsert(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsert() ${channel.url}")
        // Open channels are skipped with 0L and never reach the database, even when upsertAll
        // passes them in.
        if (channel is OpenChannel) return 0L

        return super.upsert(tableName, toContentValues(channel))
    }

    override fun update(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::update() ${channel.url}")
        if (channel is OpenChannel) return 0L

        // The write is limited to rows whose channel_url equals the channel's URL.
        return super.update(
            table = tableName,
            contentValue = toContentValues(channel),
            selection = "channel_url = ?",
            selectionArgs = arrayOf(channel.url),
        )
    }

    override fun upsertAll(channels: Collection<BaseChannel>): Boolean {
        // An empty collection returns false without opening a transaction; otherwise the block's
        // true is what cipherTransaction hands back.
        if (channels.isEmpty()) return false

        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsertAll(). channels: ${channels.count()}")

        return writer.cipherTransaction {
            // toList iterates over a snapshot of the collection rather than the caller's
            // collection itself.
            channels.toList().forEach {
                upsert(it)
            }
            true
        }
    }

    override fun deleteAll(channelUrls: List<String>): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::deleteAll(), size=${channelUrls.size}")
        // An empty list returns 0 before any transaction is opened.
        if (channelUrls.isEmpty()) return 0

        var affectedRow = 0
        writer.cipherTransaction {
            // The Int from each per-URL delete is added up, so calls returning 1, 0 and 1 give 2.
            channelUrls.forEach { url ->
                affectedRow += delete(url)
            }
        }

        return affectedRow
    }

    override fun fetchAll(): List<BaseChannel> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::fetchAll()")
        val channelList = mutableListOf<BaseChannel>()

        return reader.cipherTransaction {
            val cursor = query(tableName, DbSet.CHANNEL_COLUMNS_SERIALIZE)
            // A null cursor counts as zero rows, so the method returns an empty list early.
            val itemCount = cursor?.count ?: 0
            if (itemCount == 0) {
                cursor?.close()
                return@cipherTransaction emptyList()
            }

            cursor?.use {
                // The cursor is moved onto the first row before the loop. Rows that cursorToEntity
                // maps to null are dropped, so the list can be shorter than itemCount.
                if (!it.isAfterLast) {
                    it.moveToFirst()
                }
                while (!it.isAfterLast) {
                    cursorToEntity(it)?.let { entity ->
                        channelList.add(entity)
                    }
                    it.moveToNext()
                }
            }
            channelList
        }
    }

    override fun delete(channelUrl: String): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::delete(), channelUrl=$channelUrl}")
        // deleteAll calls this once for each URL inside its transaction.
        return delete(tableName, "channel_url = ?", arrayOf(channelUrl))
    }

    /**
     * Mapping is delegated to the toEntity extension, and its null results are filtered out by
     * fetchAll.
     */
    override fun cursorToEntity(cursor: Cursor): BaseChannel? = cursor.toEntity()

    override fun toContentValues(content: BaseChannel): ContentValues = content.toContentValues()
}
