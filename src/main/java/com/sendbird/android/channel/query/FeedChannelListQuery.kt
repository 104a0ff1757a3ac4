package com.sendbird.android.channel.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdQueryInProgressException
import com.sendbird.android.handler.FeedChannelsCallbackHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.channel.GetFeedChannelListRequest
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.params.FeedChannelListQueryParams
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import kotlin.concurrent.thread

/**
 * A feed channel list query.
 * Using this query instance, a user can retrieve a list of [FeedChannel] objects and its accompanying information.
 *
 * **Features**
 *  - A user can retrieve feed channels page by page.
 *  - A user can get the information using the properties of a feed channel object.
 */
public class FeedChannelListQuery internal constructor(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    internal val params: FeedChannelListQueryParams,
) {
    public val limit: Int = params.limit
    public val includeEmpty: Boolean = params.includeEmpty
    /**
     * An empty token requests the first page; each response replaces it with its "next" value.
     */
    internal var token: String = ""
    public var hasNext: Boolean = true
        internal set
    private var isLoading = false

    internal fun toJson(): JsonElement = JsonObject().also {
        it.addProperty("token", token)
        it.addProperty("has_next", hasNext)
        it.add("params", params.toJson())
    }

    /**
     * The copy resumes from the same token and hasNext; its isLoading starts false.
     */
    internal fun copy(params: FeedChannelListQueryParams = this.params) = FeedChannelListQuery(context, channelManager, params.copy()).also {
        it.token = token
        it.hasNext = hasNext
    }

    /**
     * Returns `true` if this query is being loaded by [FeedChannelListQuery.next].
     */
    public fun isLoading(): Boolean = synchronized(this) { isLoading }

    /**
     * Retrieves the list of next [FeedChannel] objects and passes the results to [handler].
     *
     * @param handler The handler that you want to be notified in the completion.
     * @see FeedChannelListQuery.nextBlocking
     */
    public fun next(handler: FeedChannelsCallbackHandler) {
        synchronized(this) {
            if (isLoading) {
                // A call made while a page is loading is rejected with
                // SendbirdQueryInProgressException instead of being queued.
                runOnThreadOption(handler) { handler ->
                    val e = SendbirdQueryInProgressException()
                    Logger.w(e.message)
                    handler.onResult(null, e)
                }
                return
            }

            if (!hasNext) {
                runOnThreadOption(handler) {
                    handler.onResult(emptyList(), null)
                }
                return
            }

            // Set under the lock before the worker thread starts, so a second call sees it at
            // once.
            isLoading = true
            thread p@{
                val channels: List<FeedChannel>
                try {
                    channels = nextBlocking()
                    // Cleared before the handler runs, so the handler can request the next page.
                    isLoading = false
                } catch (e: SendbirdException) {
                    isLoading = false
                    runOnThreadOption(handler) { handler ->
                        handler.onResult(null, e)
                    }
                    return@p
                }

                runOnThreadOption(handler) { handler ->
                    handler.onResult(channels, null)
                }
            }
        }
    }

    /**
     * Retrieves the list of [FeedChannel] objects in this thread and returns them.
     *
     * @return The list of [FeedChannel] objects as a result of execution.
     * @see FeedChannelListQuery.next
     */
    @Throws(Exception::class)
    internal fun nextBlocking(): List<FeedChannel> {
        Logger.dev(">> FeedChannelListQuery::nextBlocking()")

        // Blocks the calling thread until the request completes.
        val response = context.requestQueue.send(
            GetFeedChannelListRequest(
                token,
                limit,
                includeEmpty,
                context.currentUser
            )
        ).get()

        return when (response) {
            is Response.Success -> {
                val json = response.value as JsonObject
                val token = json.getStringOrDefault("next", "")
                // A missing or empty "next" token marks the last page; hasNext is never set back
                // to true here, so later next() calls return an empty list without a request.
                if (token.isEmpty()) {
                    hasNext = false
                }
                this.token = token

                val ts = json.getLongOrNull("ts")
                val channels = json.getAsJsonObjectList("channels", emptyList()).onEach {
                    // The response-level "ts", when present, is copied into every channel object
                    // before the channels are created.
                    it.addIfNonNull("ts", ts)
                }

                channelManager.channelCacheManager
                    .createChannels(ChannelType.FEED, channels, false, true)
                    .filterIsInstance<FeedChannel>()
            }
            is Response.Failure -> {
                throw response.e
            }
        }
    }

    public fun belongsTo(channel: FeedChannel): Boolean {
        // Channels without a last message match only when includeEmpty is true; all others match.
        if (!includeEmpty && channel.lastMessage == null) {
            Logger.dev("++ Channel's empty state doesn't match")
            return false
        }

        return true
    }
}
