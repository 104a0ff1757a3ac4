/*
 * Stores chat messages as rows of one encrypted SQLite table and serves counting, loading,
 * upserting and deleting for them. Each row keeps the whole message as a serialized blob, plus
 * copies of selected fields as columns that the WHERE clauses filter on. Writes go through upsert,
 * which first drops any unsent local copy with the same request id, then inserts, and falls back
 * to a timestamp-guarded update when a constraint fails. Read queries are built with
 * SQLiteQueryBuilder: createQueryBuilder fixes the sending status and channel, then callers append
 * more conditions. Multi-row changes run inside writer.cipherTransaction blocks, and those blocks
 * can call other methods of this class.
 */
package com.sendbird.android.internal.message

import android.content.ContentValues
import android.database.Cursor
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.TIME_TO_KEEP_AUTO_RESEND
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.Poll
import com.sendbird.android.poll.PollUpdateEvent
import com.sendbird.android.poll.PollVoteEvent
import android.database.sqlite.SQLiteConstraintException
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder

/**
 * Writes go to the writer database and builder-based reads go to the reader database. Both are
 * handed to the SqlcipherContentProvider base, which supplies the query, delete, update and
 * insertOrThrow helpers used below.
 */
internal class SqlcipherMessageDaoImpl(writer: SQLiteDatabase, reader: SQLiteDatabase) :
    SqlcipherContentProvider<BaseMessage>(writer = writer, reader = reader),
    MessageDao {

    /**
     * Counts every message row by opening a cursor over the whole table and reading its row count.
     */
    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count()")

        val cursor = query(
            tableName = "sendbird_message_table",
            projection = null,
            selection = null,
            selectionArgs = null,
            groupBy = null,
            having = null
        )

        // A null cursor yields 0. The cursor is closed by use before the count is returned.
        return cursor?.use { it.count } ?: 0
    }

    /**
     * With a null status, every message of the channel is counted. Otherwise only the rows whose
     * sending_status column equals status.value are counted.
     */
    override fun countIn(channelUrl: String, status: SendingStatus?): Int {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::count(). channelUrl: $channelUrl, sendingStatus: $status"
        )

        val selection: String
        val selectionArgs: Array<String>
        if (status == null) {
            selection = "channel_url = ?"
            selectionArgs = arrayOf(channelUrl)
        } else {
            selection = "channel_url = ? AND sending_status = ?"
            selectionArgs = arrayOf(channelUrl, status.value)
        }

        val cursor = query(
            tableName = "sendbird_message_table",
            projection = null,
            selection = selection,
            selectionArgs = selectionArgs,
            groupBy = null,
            having = null
        )

        // The logging apply block runs only when the cursor was non-null, so a missing cursor
        // returns 0 and logs nothing.
        return cursor?.use { it.count }
            ?.apply {
                Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count(). count: $this")
            } ?: 0
    }

    /**
     * Counts the channel's stored messages whose created_at falls inside the channel's message
     * chunk. Both ends of the range are inclusive: a chunk of 100..200 counts rows created at 100
     * and at 200.
     */
    override fun getCountInChunk(channel: BaseChannel): Int {
        val chunk = channel.eitherGroupOrFeed { it.messageChunk }
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getChunkMessageCount(${channel.url}). chunk=$chunk")
        // Returns 0 when the channel reports no chunk, because there is then no range to count
        // within.
        if (chunk == null) {
            return 0
        }

        val cursor = query(
            tableName = "sendbird_message_table",
            projection = null,
            selection = "channel_url = ? AND created_at >= ? AND created_at <= ?",
            selectionArgs = arrayOf(channel.url, chunk.oldestTs.toString(), chunk.latestTs.toString()),
            groupBy = null,
            having = null
        )

        return cursor?.use { it.count }
            ?.apply {
                Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getChunkMessageCount(). count: $this")
            } ?: 0
    }

    /**
     * Issues a delete with no where clause, so the rows of every channel are removed. The return
     * count is ignored.
     */
    override fun clear() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::clear()")
        delete("sendbird_message_table", null, null)
    }

    /**
     * Deletes one channel's messages, optionally only those with the given sending status. It
     * returns the deleted row count paired with the summed byte length of their serialized_data
     * blobs. The byte total is only gathered when a status is given. For a null status the second
     * value stays 0.
     */
    private fun deleteAll(channelUrl: String, status: SendingStatus?): Pair<Int, Long> {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl=$channelUrl, sendingStatus: $status"
        )

        var deleteDataSize = 0L
        val selection: String
        val selectionArgs: Array<String>
        if (status != null) {
            selection = "channel_url = ? AND sending_status = ?"
            selectionArgs = arrayOf(channelUrl, status.value)

            // The blob sizes are read before the delete below runs, because the rows cannot be
            // read after they are gone. The builder applies the same channel and status filter as
            // the delete selection.
            createQueryBuilder(channelUrl, status)
                .query(
                    reader,
                    DbSet.MESSAGE_COLUMNS_SERIALIZE,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                ?.use { cursor ->
                    if (!cursor.isAfterLast) {
                        // An empty cursor already reports isAfterLast, so the loop is skipped. A
                        // non-empty cursor starts before the first row and must be moved onto it.
                        cursor.moveToFirst()
                    }
                    while (!cursor.isAfterLast) {
                        deleteDataSize +=
                            cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data")).size
                        cursor.moveToNext()
                    }
                }
        } else {
            selection = "channel_url = ?"
            selectionArgs = arrayOf(channelUrl)
        }

        return Pair(delete("sendbird_message_table", selection, selectionArgs), deleteDataSize)
    }

    /**
     * Sums the per-channel results of the private deleteAll across all given URLs, inside one
     * cipherTransaction. Example: channels that yield (3, 1200) and (2, 800) produce (5, 2000). An
     * empty list returns (0, 0).
     */
    override fun deleteAll(channelUrls: List<String>, status: SendingStatus?): Pair<Int, Long> {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl size=${channelUrls.size}, sendingStatus=$status"
        )

        return writer.cipherTransaction {
            channelUrls.fold(Pair(0, 0L)) { result, channelUrl ->
                    deleteAll(channelUrl, status)
                        .let { (countDeleted, deletedDataSize) ->
                            Pair(
                                first = result.first + countDeleted,
                                second = result.second + deletedDataSize
                            )
                        }
                }
        }
    }

    /**
     * VACUUM rebuilds the SQLite file and reclaims the space left by deleted rows. It runs on the
     * writer connection.
     */
    override fun vacuum() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::vacuum()")
        writer.execSQL("VACUUM")
    }

    /**
     * Deletes the listed message ids one at a time within the channel and returns the summed
     * affected-row count. An empty list returns 0 without opening a transaction.
     */
    override fun deleteAllByIds(channelUrl: String, messageIds: List<Long>): Int {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::deleteAllByIds(), url: $channelUrl, size=${messageIds.size}"
        )

        return if (messageIds.isEmpty()) {
            0
        } else {
            writer.cipherTransaction {
                // Each delete's affected-row count is logged through apply, and is then added to
                // the running count.
                messageIds.fold(0) { count, messageId ->
                        delete(
                            "sendbird_message_table",
                            "channel_url = ? AND message_id = ?",
                            arrayOf(channelUrl, messageId.toString())
                        ).apply {
                            Logger.devt(
                                PredefinedTag.DB,
                                "deleteAllByIds(). [$messageId] affectedRows : $this"
                            )
                        } + count
                    }
            }
        }
    }

    /**
     * Deletes every message in the channel created at or before ts, so the boundary timestamp
     * itself is included. Returns the affected-row count.
     */
    override fun deleteAllBefore(channelUrl: String, ts: Long): Int {
        Logger.devt(PredefinedTag.DB, "deleteAllBefore in channel: $channelUrl, ts: $ts")

        return delete(
            tableName = "sendbird_message_table",
            whereClause = "channel_url = ? AND created_at <= ?",
            whereArgs = arrayOf(channelUrl, ts.toString())
        ).apply {
            Logger.devt(PredefinedTag.DB, "deleteAllBefore(). affectedRows: $this")
        }
    }

    /**
     * Stores the message for the channel and returns the result of insertOrThrow or update. The
     * content values are built before the transaction opens.
     */
    override fun upsert(channelUrl: String, message: BaseMessage): Long {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::upsert() messageId:[${message.messageId}], requestId: [${message.requestId}]"
        )

        val cv = toContentValues(message)
        return writer.cipherTransaction {
            // Removes any unsent row that shares this message's request_id, so a pending or failed
            // local copy is replaced rather than kept beside the sent one. Succeeded rows are left
            // for the insert or update path.
            deleteLocalMessage(channelUrl, message)

            // insert, or update the existing row when the insert hits a constraint
            try {
                insertOrThrow("sendbird_message_table", cv)
            } catch (e: SQLiteConstraintException) {
                // On a constraint conflict the row is updated instead. update only matches when
                // the stored updated_at is not newer than the incoming one, so a stale copy leaves
                // the stored row as it is.
                update(channelUrl, message)
            }.also {
                // Child messages are refreshed only when the result is not -1 and the message
                // reports children, so that the replies stored in the table carry the new parent
                // data.
                if (it != -1L && message.hasChildMessages()) {
                    updateParentMessageInChildMessages(message.channelUrl, message)
                }
            }
        }
    }

    /**
     * Loads every stored message whose parent_message_id equals the parent's message id, applies
     * the parent to each, and writes it back with update. Rows whose blob fails to deserialize are
     * skipped.
     */
    private fun updateParentMessageInChildMessages(channelUrl: String, message: BaseMessage) {
        Logger.devt(
            PredefinedTag.DB,
            "updateParentMessageInChildMessage, channelUrl: $channelUrl, parent messageId: ${message.messageId}"
        )

        val selectionArgs = arrayOf(channelUrl, message.messageId.toString())
        query(
            tableName = "sendbird_message_table",
            projection = DbSet.MESSAGE_COLUMNS_SERIALIZE,
            selection = "channel_url = ? AND parent_message_id = ?",
            selectionArgs = selectionArgs,
            sortOrder = null
        )
            ?.use { cursor ->
                if (!cursor.isAfterLast) {
                    cursor.moveToFirst()
                }
                while (!cursor.isAfterLast) {
                    val msg = cursorToEntity(cursor)
                    if (msg != null) {
                        msg.applyParentMessage(message)
                        // This is a plain update, not upsert, so each child row is rewritten only
                        // if its stored updated_at does not exceed the child's own updatedAt.
                        update(channelUrl, msg)
                    }
                    cursor.moveToNext()
                }
            }
    }

    /**
     * Runs deleteLocalMessage for every message in one cipherTransaction. Returns one Boolean per
     * input message, in the same order, telling whether a row was removed.
     */
    override fun deleteLocalMessages(channelUrl: String, messages: List<BaseMessage>): List<Boolean> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteLocalMessages()")

        return writer.cipherTransaction {
            messages.map { message ->
                deleteLocalMessage(channelUrl, message)
            }
        }
    }

    /**
     * Deletes the channel's row that has this request_id and whose status is anything other than
     * SUCCEEDED. Returns true when at least one row was affected. Called by upsert before every
     * insert.
     */
    fun deleteLocalMessage(channelUrl: String, message: BaseMessage): Boolean {
        return delete(
            tableName = "sendbird_message_table",
            whereClause = "channel_url = ? AND request_id = ? AND NOT sending_status = ?",
            whereArgs = arrayOf(
                channelUrl,
                message.requestId,
                SendingStatus.SUCCEEDED.value
            )
        ).let { affectedRows ->
            return affectedRows >= 1
        }
    }

    /**
     * Returns the request ids of only those messages whose failed rows were actually deleted. The
     * order of the input list is kept.
     */
    override fun deleteFailedMessages(channel: BaseChannel, messages: List<BaseMessage>): List<String> {
        Logger.devt(PredefinedTag.DB, "deleteFailedMessages in channel: ${channel.url}, messages: ${messages.size}")

        return writer.cipherTransaction {
            messages
                .filter { deleteFailedMessage(channel, it) }
                .map { it.requestId }
        }
    }

    /**
     * A message whose in-memory status is not FAILED returns false without touching the database.
     * Otherwise the stored row is removed only if it is also FAILED in the table.
     */
    fun deleteFailedMessage(channel: BaseChannel, message: BaseMessage): Boolean {
        Logger.devt(
            PredefinedTag.DB,
            "deleteFailedMessage in channel: ${channel.url}, messageId: ${message.messageId}, requestId: ${message.requestId}"
        )

        return if (message.sendingStatus != SendingStatus.FAILED) {
            false
        } else {
            delete(
                tableName = "sendbird_message_table",
                whereClause = "channel_url = ? AND request_id = ? AND sending_status = ?",
                whereArgs = arrayOf(channel.url, message.requestId, SendingStatus.FAILED.value)
            ).let { affectedRows -> affectedRows >= 1 }
        }
    }

    /**
     * Removes every FAILED row of the channel and returns true if at least one was removed.
     */
    override fun deleteAllFailedMessages(channel: BaseChannel): Boolean {
        Logger.devt(PredefinedTag.DB, "deleteAllFailedMessages in channel: ${channel.url}")
        return delete(
            tableName = "sendbird_message_table",
            whereClause = "channel_url = ? AND sending_status = ?",
            whereArgs = arrayOf(channel.url, SendingStatus.FAILED.value)
        ).let { affectedRows ->
            affectedRows >= 1
        }
    }

    /**
     * Rewrites the stored row only when channel and message id match and the stored updated_at is
     * less than or equal to the message's updatedAt. Example: stored 200 with incoming 150 matches
     * nothing; stored 150 with incoming 150 or 200 is overwritten.
     */
    override fun update(channelUrl: String, message: BaseMessage): Long {
        return update(
            tableName = "sendbird_message_table",
            values = toContentValues(message),
            whereClause = "channel_url = ? AND updated_at <= ? AND message_id = ?",
            whereArgs = arrayOf(
                channelUrl,
                message.updatedAt.toString(),
                message.messageId.toString()
            )
        )
    }

    /**
     * An empty list returns false without opening a transaction. Otherwise every message is
     * upserted inside one cipherTransaction and true is returned, whatever the individual upsert
     * results were.
     */
    override fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean {
        if (messages.isEmpty()) {
            return false
        }

        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::upsertAll() count: ${messages.size}")
        return writer.cipherTransaction {
            messages.forEach { upsert(channelUrl, it) }
            true
        }
    }

    /**
     * Sets the given notification status on every succeeded message of the channel created before
     * ts whose stored status differs, then writes each back with update. Always returns true once
     * the block completes.
     */
    override fun updateAllNotificationStatusBefore(
        channelUrl: String,
        ts: Long,
        messageStatus: NotificationMessageStatus
    ): Boolean {
        Logger.devt(
            PredefinedTag.DB,
            "updateAllNotificationStatusBefore in channel: $channelUrl, ts: $ts, messageStatus: $messageStatus"
        )
        return writer.cipherTransaction {
            loadNotMatchedStatusMessagesBeforeTs(channelUrl, ts, messageStatus).forEach { message ->
                message.notificationMessageStatus = messageStatus
                // The message's updatedAt is unchanged, so the updated_at guard in update matches
                // its own row.
                update(channelUrl, message)
            }
            true
        }
    }

    /**
     * For each poll, looks up its message. It is upserted only when it is a UserMessage and
     * applyPoll returns true. Missing messages and other message types are skipped, since get
     * returns null for a missing row and null fails the type check.
     */
    override fun updatePollToMessages(channelUrl: String, polls: List<Poll>) {
        writer.cipherTransaction {
            polls.forEach { poll ->
                val message = get(channelUrl, poll.messageId)
                if (message is UserMessage && message.applyPoll(poll)) {
                    upsert(channelUrl, message)
                }
            }
        }
    }

    override fun updatePollUpdateEventToMessage(channelUrl: String, pollUpdateEvent: PollUpdateEvent) {
        writer.cipherTransaction {
            val message = get(channelUrl, pollUpdateEvent.messageId)
            if (message !is UserMessage) {
                return@cipherTransaction
            }

            // When the message has no poll, the event is not applied, but the message is still
            // upserted.
            message.poll?.applyPollUpdateEvent(pollUpdateEvent)
            upsert(channelUrl, message)
        }
    }

    override fun updatePollVoteEventToMessage(channelUrl: String, pollVoteEvent: PollVoteEvent) {
        writer.cipherTransaction {
            val message = get(channelUrl, pollVoteEvent.messageId)
            if (message !is UserMessage) {
                return@cipherTransaction
            }

            message.poll?.applyPollVoteEvent(pollVoteEvent)
            upsert(channelUrl, message)
        }
    }

    /**
     * Returns the first matching row deserialized from serialized_data, or null when the cursor is
     * null or empty.
     */
    override fun get(channelUrl: String, messageId: Long): BaseMessage? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getMessage()")

        return query(
            tableName = "sendbird_message_table",
            projection = DbSet.MESSAGE_COLUMNS_SERIALIZE,
            selection = "channel_url = ? AND message_id = ?",
            selectionArgs = arrayOf(channelUrl, messageId.toString()),
            sortOrder = null
        )?.use { cursor ->
            if (cursor.isAfterLast) null else {
                cursor.moveToFirst()
                cursorToEntity(cursor)
            }
        }
    }

    /**
     * Loads the channel's PENDING messages, oldest first and with no limit.
     */
    override fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadPendingMessages in channel: ${channel.url}")
        return loadMessages(
            queryBuilder = createQueryBuilder(channel.url, SendingStatus.PENDING),
            order = "created_at ASC",
            limit = -1
        )
    }

    /**
     * A null channelUrl leaves out the channel condition, so PENDING messages from every channel
     * are returned, oldest first.
     */
    override fun loadAllPendingMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAllPendingMessages")
        return loadMessages(
            queryBuilder = createQueryBuilder(channelUrl = null, status = SendingStatus.PENDING),
            order = "created_at ASC",
            limit = -1
        )
    }

    /**
     * Marks some of the pending messages as failed, then returns whatever is still pending.
     * Messages not registered for auto-resend are marked FAILED with error code 800180. Registered
     * ones are marked FAILED and unregistered when auto-resend is off, or when they were created
     * more than TIME_TO_KEEP_AUTO_RESEND ms before the captured now. The rest stay PENDING.
     */
    override fun deleteInvalidAndLoadAllPendingMessages(autoResendEnabled: Boolean): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "deleteInvalidAndLoadAllPendingMessages. autoResendEnabled=$autoResendEnabled")

        return writer.cipherTransaction {
            // Captured once, so every message is aged against the same instant.
            val prevTs = System.currentTimeMillis()

            // clear the pending messages that are not registered as a target
            loadAllPendingMessages().forEach { msg ->
                if (!msg.isAutoResendRegistered) {
                    // The clone is upserted. upsert first deletes the pending row by request_id,
                    // because that row is not SUCCEEDED, and then inserts the failed version. If
                    // clone returns null, the message stays pending.
                    BaseMessage.clone(msg)?.apply {
                        sendingStatus = SendingStatus.FAILED
                        _errorCode = 800180
                    }?.also { failed ->
                        upsert(msg.channelUrl, failed)
                    }
                } else if (!autoResendEnabled || msg.createdAt < prevTs - TIME_TO_KEEP_AUTO_RESEND) {
                    // clear the pending messages that are registered as a target of autoResend but their autoResend is disabled
                    // clear the pending messages that are registered as a target of autoResend but they are too old.
                    BaseMessage.clone(msg)?.apply {
                        sendingStatus = SendingStatus.FAILED
                        isAutoResendRegistered = false
                    }?.also { failed ->
                        upsert(msg.channelUrl, failed)
                    }
                }
            }

            // Reloaded after the updates inside the same transaction, so the messages failed above
            // are no longer included.
            loadAllPendingMessages()
        }
    }

    /**
     * Loads PENDING messages from all channels that have auto_resend_registered = 1, oldest first.
     */
    override fun loadAutoResendRegisteredMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAutoResendRegisteredMessages")

        return createQueryBuilder(
            channelUrl = null,
            status = SendingStatus.PENDING
        ).apply {
            // The " AND " joins this clause to the status condition that createQueryBuilder
            // already appended.
            appendWhere(" AND ")
            appendWhere("auto_resend_registered = 1")
        }.run {
            loadMessages(
                queryBuilder = this,
                order = "created_at ASC",
                limit = -1
            )
        }
    }

    /**
     * Loads the channel's FAILED messages, oldest first and with no limit.
     */
    override fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadFailedMessages for channel: ${channel.url}")
        return loadMessages(
            queryBuilder = createQueryBuilder(channel.url, SendingStatus.FAILED),
            order = "created_at ASC",
            limit = -1
        )
    }

    /**
     * Loads FAILED messages across every channel, because channelUrl is null, oldest first.
     */
    override fun loadAllFailedMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAllFailedMessages")
        return loadMessages(
            queryBuilder = createQueryBuilder(channelUrl = null, status = SendingStatus.FAILED),
            order = "created_at ASC",
            limit = -1
        )
    }

    /**
     * Builds an ascending list of succeeded messages around ts: up to previousResultSize created
     * before ts, then those created exactly at ts, then up to nextResultSize after ts. Example:
     * ts=100, previous=2, next=1, with rows at 90, 95, 98, 100, 105, 110 gives 95, 98, 100, 105.
     * The ts=100 row appears because both sizes are positive. params.reverse flips the final
     * order.
     */
    override fun loadMessages(ts: Long, channel: BaseChannel, params: MessageListParams): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(), ts=$ts, channel: ${channel.url}, params: $params")

        val messages = mutableListOf<BaseMessage>()
        val nextResultSize = params.nextResultSize
        if (nextResultSize > 0) {
            val greaterBuilder = createQueryBuilderForSucceeded(channel, params).apply {
                appendWhere(" AND ")
                // ts is a Long and is appended as a number, so it needs no escaping.
                appendWhere("created_at > $ts")
            }
            val greaterThanMessages = loadMessages(
                queryBuilder = greaterBuilder,
                order = "created_at ASC",
                limit = nextResultSize
            )
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). nextResultSize: $nextResultSize, listSize: ${greaterThanMessages.size}")
            messages.addAll(greaterThanMessages)
        }

        // Messages exactly at ts are included when both directions are requested or when
        // params.inclusive is set. Otherwise that boundary row is excluded.
        if ((params.previousResultSize > 0 && params.nextResultSize > 0) || params.inclusive) {
            val equalBuilder = createQueryBuilderForSucceeded(channel, params).apply {
                appendWhere(" AND ")
                appendWhere("created_at = $ts")
            }
            val equalsMessages = loadMessages(
                queryBuilder = equalBuilder,
                order = "created_at ASC",
                limit = -1 // Allows you to receive multiple message with the same createdAt at the same time
            )
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). equals listSize: ${equalsMessages.size}")
            // Inserted at the front of the list, ahead of the newer messages that were added
            // first.
            messages.addAll(0, equalsMessages)
        }

        val previousResultSize = params.previousResultSize
        if (previousResultSize > 0) {
            val lessBuilder = createQueryBuilderForSucceeded(channel, params).apply {
                appendWhere(" AND ")
                appendWhere("created_at < $ts")

                // A positive message offset timestamp from the group or feed channel hides
                // messages created at or before it. A null, zero or negative offset adds no
                // condition.
                channel.eitherGroupOrFeed { it.messageOffsetTimestamp }?.takeIf { it > 0L }?.let { offset ->
                    appendWhere(" AND ")
                    appendWhere("created_at > $offset")
                }
            }
            // Fetched newest-first so the limit keeps the rows closest to ts, then reversed back
            // to ascending order before being put at the front.
            val lessThanMessages = loadMessages(
                queryBuilder = lessBuilder,
                order = "created_at DESC",
                limit = previousResultSize
            )
                .reversed()

            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). prevResultSize: $previousResultSize, listSize: ${lessThanMessages.size}")
            messages.addAll(0, lessThanMessages)
        }

        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). total size: ${messages.size}")
        return messages.run { if (params.reverse) this.reversed() else this }
    }

    /**
     * Loads the channel's SUCCEEDED messages created before ts whose notification_message_status
     * is not the given value. The value is escaped and quoted by appendWhereEscapeString.
     */
    private fun loadNotMatchedStatusMessagesBeforeTs(
        channelUrl: String,
        ts: Long,
        status: NotificationMessageStatus
    ): List<BaseMessage> {
        return createQueryBuilder(
            channelUrl = channelUrl,
            status = SendingStatus.SUCCEEDED
        ).apply {
            appendWhere(" AND ")
            appendWhere("created_at < $ts")
            appendWhere(" AND ")
            appendWhere("notification_message_status != ")
            appendWhereEscapeString(status.value)
        }
            .run { loadMessages(queryBuilder = this) }
    }

    /**
     * Runs the builder against the reader database, reading only the serialize columns, with an
     * optional ORDER BY. A negative limit passes null, so no LIMIT clause is added.
     */
    private fun loadMessages(
        queryBuilder: SQLiteQueryBuilder,
        order: String? = null,
        limit: Int = -1
    ): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadMessage(), query builder: $queryBuilder, order: $order, limit: $limit")

        val messages = mutableListOf<BaseMessage>()
        queryBuilder.query(
            reader,
            DbSet.MESSAGE_COLUMNS_SERIALIZE,
            null,
            null,
            null,
            null,
            order,
            if (limit >= 0) limit.toString() else null
        )?.use { cursor ->
            if (!cursor.isAfterLast) cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                // Rows whose blob cannot be turned back into a message come back as null and are
                // dropped, so the list can be shorter than the row count.
                cursorToEntity(cursor)?.also { element ->
                    messages += element
                }
                cursor.moveToNext()
            }
        }
        Logger.devt(PredefinedTag.DB, "++ total fetched message size=${messages.size}")

        return messages
    }

    /**
     * Starts every builder-based query with a sending_status condition and, when channelUrl is
     * non-null, a channel_url condition. Callers must prefix anything they append with " AND ",
     * because appendWhere concatenates text without adding separators.
     */
    private fun createQueryBuilder(channelUrl: String?, status: SendingStatus): SQLiteQueryBuilder {
        return SQLiteQueryBuilder().also {
            it.tables = "sendbird_message_table"

            it.appendWhere("sending_status = ")
            it.appendWhereEscapeString(status.value)

            if (channelUrl != null) {
                it.appendWhere(" AND ")
                it.appendWhere("channel_url = ")
                it.appendWhereEscapeString(channelUrl)
            }
        }
    }

    /**
     * Combines the channel's SUCCEEDED condition with the filters taken from params.
     */
    private fun createQueryBuilderForSucceeded(channel: BaseChannel, params: MessageListParams): SQLiteQueryBuilder {
        return createQueryBuilder(
            channelUrl = channel.url,
            status = SendingStatus.SUCCEEDED
        ).applyTo(params)
    }

    /**
     * Appends the filters from MessageListParams to the WHERE clause and returns the same builder
     * so the call can be chained.
     */
    private fun SQLiteQueryBuilder.applyTo(params: MessageListParams): SQLiteQueryBuilder {
        // build messageType
        val messageType = params.messageTypeFilter
        // MessageTypeFilter.ALL adds no condition. Any other filter matches the message_type value
        // written by toContentValues.
        if (messageType != MessageTypeFilter.ALL) {
            appendWhere(" AND ")
            appendWhere("message_type = ")
            appendWhereEscapeString(messageType.value)
        }

        // build senderUserIds
        params.senderUserIds?.let { senderUserIds ->
            appendWhere(" AND ")
            // The IN list text comes from toQueryString on the sender ids.
            appendWhere("sender_user_id IS NOT NULL AND sender_user_id IN ${senderUserIds.toQueryString()}")
        }

        // build customTypes
        params.refinedCustomTypes.takeIf {
            // An empty custom-type set or one containing "*" means any custom type, so no
            // condition is added.
            it.isNotEmpty() && !it.contains("*")
        }?.also {
            appendWhere(" AND ")
            appendWhere("custom_type IS NOT NULL AND custom_type IN ${it.toList().toQueryString()}")
        }

        // build thread reply type
        when (params.replyType) {
            // NONE keeps only top-level messages: parent_message_id is 0 or less for rows that are
            // not replies.
            ReplyType.NONE -> {
                appendWhere(" AND ")
                appendWhere("parent_message_id <= 0")
            }
            // Keeps top-level messages plus replies that were also sent to the channel. The
            // parentheses keep the OR from escaping the AND chain built before it.
            ReplyType.ONLY_REPLY_TO_CHANNEL -> {
                appendWhere(" AND ")
                appendWhere("(")
                appendWhere("parent_message_id <= 0")
                appendWhere(" OR ")
                appendWhere("is_reply_to_channel = 1")
                appendWhere(")")
            }
            else -> {
                // No filter
            }
        }

        return this
    }

    /**
     * Rebuilds the message from the serialized_data blob alone. The other columns exist only for
     * filtering and sorting.
     */
    override fun cursorToEntity(cursor: Cursor): BaseMessage? {
        return cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
            .let { byteArray -> BaseMessage.buildFromSerializedData(byteArray) }
    }

    /**
     * Maps a message to table columns. A missing sender is stored as "" and a type other than
     * user, file or admin gets message_type "". poll_id is 0 unless the message is a UserMessage
     * with a poll. serialized_data holds the full message that cursorToEntity reads back.
     */
    override fun toContentValues(content: BaseMessage): ContentValues {
        return ContentValues().apply {
            put("channel_url", content.channelUrl)
            put("channel_type", content.channelType.value)
            put("message_id", content.messageId)
            put("request_id", content.requestId)
            put("created_at", content.createdAt)
            put("updated_at", content.updatedAt)
            put("sending_status", content.sendingStatus.value)
            put("notification_message_status", content.notificationMessageStatus.value)
            put("custom_type", content.customType)
            put("sender_user_id", content.sender?.userId ?: "")
            put(
                "message_type",
                when (content) {
                    is UserMessage -> MessageTypeFilter.USER.value
                    is BaseFileMessage -> MessageTypeFilter.FILE.value
                    is AdminMessage -> MessageTypeFilter.ADMIN.value
                    else -> ""
                }
            )
            put("parent_message_id", content.parentMessageId)
            put("is_reply_to_channel", content.isReplyToChannel)
            if (content is UserMessage) {
                put("poll_id", content.poll?.id ?: 0L)
            } else {
                put("poll_id", 0)
            }
            put("serialized_data", content.serialize())
            put("auto_resend_registered", content.isAutoResendRegistered)
        }
    }

    /**
     * Returns the same table name that every query in this class uses.
     */
    override fun getTableName(): String {
        return "sendbird_message_table"
    }
}
