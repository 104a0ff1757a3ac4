/*
 * Parses a poll change-log JSON response into updated polls, deleted poll IDs, a continuation
 * token and a paging flag. The secondary constructor reads the response and hands the values to
 * the primary one. The primary constructor derives latestUpdatedTs, which is exposed only through
 * toString.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.poll.PollManager
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getAsLongList
import com.sendbird.android.internal.utils.getBooleanOrThrow
import com.sendbird.android.internal.utils.getStringOrThrow
import com.sendbird.android.poll.Poll
import com.google.gson.JsonObject

internal class PollChangeLogsResult(
    val updatedPolls: List<Poll>,
    val deletedPollIds: List<Long>,
    val token: String,
    val hasMore: Boolean
) {
    /**
     * Largest updatedAt among the updated polls, or 0 when the list is empty.
     */
    private val latestUpdatedTs: Long = updatedPolls.maxOfOrNull { it.updatedAt } ?: 0

    constructor(context: SendbirdContext, pollManager: PollManager, response: JsonObject) : this(
        updatedPolls = response.getAsJsonObjectList("updated", emptyList()).map {
            Poll.newInstance(context, pollManager, it)
        },
        deletedPollIds = response.getAsLongList("deleted", emptyList()),
        token = response.getStringOrThrow("next"),
        hasMore = response.getBooleanOrThrow("has_more")
    )

    override fun toString(): String = "PollChangeLogsResult{" +
        "updatedPolls=$updatedPolls" +
        ", deletedPollIds=$deletedPollIds" +
        ", token='$token'" +
        ", hasMore=$hasMore" +
        ", latestUpdatedTs=$latestUpdatedTs" +
        '}'
}
