/*
 * Turns a message change-log JSON response for one channel into updated messages, deleted message
 * IDs, a paging flag, a continuation token and the newest timestamp seen. The companion's
 * newInstance does all the parsing, and the data class only holds the outcome. latestUpdatedTs is
 * accumulated while both the updated and the deleted arrays are walked.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.google.gson.JsonObject

internal data class MessageChangeLogsResult(
    val updatedMessages: List<BaseMessage>,
    val deletedMessageIds: List<Long>,
    val hasMore: Boolean,
    val token: String,
    /**
     * The latest of the updated messages' createdAt/updatedAt and the deleted messages' deleted_at
     */
    val latestUpdatedTs: Long
) {
    companion object {
        fun newInstance(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: BaseChannel,
            jsonObject: JsonObject
        ): MessageChangeLogsResult {
            // Starts at 0, so the result's latestUpdatedTs is 0 when no message is built and no
            // deleted entry carries deleted_at.
            val latestUpdatedTs = AtomicLongEx(0L)

            val updatedJsonArray = jsonObject.getAsJsonObjectList("updated", emptyList())
            val updatedMessages = ArrayList<BaseMessage>()
            updatedJsonArray.forEach {
                val message = MessageFactory.createMessage(context, channelManager, it, channel.url, channel.channelType)
                // Entries for which createMessage returns null are dropped and do not affect the
                // timestamp.
                if (message != null) {
                    updatedMessages.add(message)
                }
            }
            updatedMessages.forEach {
                // Each message offers the later of its two times: createdAt 100 and updatedAt 250
                // offers 250.
                latestUpdatedTs.setIfBigger(maxOf(it.createdAt, it.updatedAt))
            }

            val deletedJsonArray = jsonObject.getAsJsonObjectList("deleted", emptyList())
            // The deleted entries are walked twice. An entry lacking message_id still counts
            // toward the timestamp here, and one lacking deleted_at still yields an ID below.
            deletedJsonArray.forEach {
                val deletedAt = it.getLongOrNull("deleted_at")
                if (deletedAt != null) {
                    latestUpdatedTs.setIfBigger(deletedAt)
                }
            }
            val deletedMessageIds = ArrayList<Long>()
            deletedJsonArray.forEach {
                val messageId = it.getLongOrNull("message_id")
                if (messageId != null) {
                    deletedMessageIds.add(messageId)
                }
            }

            // Missing keys give false and an empty token rather than failing.
            val hasMore = jsonObject.getBooleanOrDefault("has_more", false)
            val token = jsonObject.getStringOrDefault("next", "")

            return MessageChangeLogsResult(
                updatedMessages,
                deletedMessageIds,
                hasMore,
                token,
                latestUpdatedTs.get()
            )
        }
    }
}
