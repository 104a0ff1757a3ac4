/*
 * Loads pinned messages of a group or feed channel one page at a time, using a server cursor
 * between calls. Each next() call checks and updates the query's state under the instance lock,
 * then sends a GetPinnedMessageListRequest carrying the current cursor. The response callback
 * stores the new cursor, turns each returned entry into a PinnedMessage and reports the page to
 * the handler. The fields token, hasNext and loading are shared between callers and the callback,
 * so only one request is in flight at a time.
 */
package com.sendbird.android.message.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.PinnedMessagesHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.message.GetPinnedMessageListRequest
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getJsonObjectOrDefault
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.PinnedMessage
import com.sendbird.android.params.PinnedMessageListQueryParams
import com.sendbird.android.params.common.MessagePayloadParams
import com.google.gson.JsonObject

public class PinnedMessageListQuery constructor(
    context: SendbirdContext,
    channelManager: ChannelManager,
    params: PinnedMessageListQueryParams,
) {
    /**
     * These settings are read once from the params at construction and reused for every page
     * request.
     */
    public val includePollDetails: Boolean?
    public val limit: Int?
    public val channelType: ChannelType
    public val channelUrl: String

    // Hands out a copy so callers cannot change the query's payload settings.
    public val messagePayloadParams: MessagePayloadParams?
        get() = field?.copy()

    private val context: SendbirdContext
    private val channelManager: ChannelManager

    /**
     * Volatile so it can be read without the lock; it only ever goes from true to false.
     */
    @Volatile
    public var hasNext: Boolean = true
        private set

    /**
     * Cursor from the previous response, sent with the next request.
     */
    private var token = ""
    public val isLoading: Boolean get() = synchronized(this) { loading }
    private var loading = false

    init {
        this.context = context
        this.channelManager = channelManager

        this.channelType = params.channelType
        this.channelUrl = params.channelUrl
        this.messagePayloadParams = params.messagePayloadParams
        this.limit = params.limit
        this.includePollDetails = params.includePollDetails
    }

    public fun next(handler: PinnedMessagesHandler) {
        synchronized(this) {
            // Open channels are rejected before any state changes, so hasNext and loading stay as
            // they were.
            if (this.channelType == ChannelType.OPEN) {
                runOnThreadOption(handler) {
                    it.onResult(
                        null,
                        SendbirdException(
                            "OpenChannel is not supported from PinnedMessageListQuery",
                            800111
                        )
                    )
                }
                return
            }

            // An overlapping call gets an error instead of waiting, so pages are never requested
            // twice with the same cursor.
            if (this.loading) {
                runOnThreadOption(handler) {
                    it.onResult(
                        null,
                        SendbirdException(
                            "Query in progress.",
                            800170
                        )
                    )
                }
                return
            }

            // After the last page, further calls return an empty list rather than an error.
            if (!this.hasNext) {
                runOnThreadOption(handler) { it.onResult(emptyList(), null) }
                return
            }

            // Set inside the lock before sending so a concurrent next() sees it; the callback may
            // run on another thread, hence it locks again.
            this.loading = true
            val request = GetPinnedMessageListRequest(
                channelType,
                channelUrl,
                token,
                limit,
                messagePayloadParams,
                includePollDetails,
            )
            context.requestQueue.send(request) { response ->
                when (response) {
                    is Response.Success -> {
                        val jsonObject = response.value
                        synchronized(this@PinnedMessageListQuery) {
                            // A missing "next" yields "" and ends paging; for example, "next":
                            // "abc" keeps hasNext true and sends "abc" next time.
                            token = jsonObject.getStringOrDefault("next", "")
                            if (token.isEmpty()) hasNext = false
                        }
                        val jsonArray = jsonObject.getAsJsonObjectList("pinned_messages", emptyList())
                        // An entry without "message" gets an empty object, and entries the factory
                        // cannot build are dropped, so a page can be shorter than limit.
                        val pinnedMessages = jsonArray.mapNotNull { json ->
                            val messageJson =
                                json.getJsonObjectOrDefault("message", JsonObject())
                            val message = MessageFactory.createMessage(
                                context,
                                channelManager,
                                messageJson,
                                channelUrl,
                                channelType
                            )
                            message?.let { PinnedMessage(it) }
                        }
                        // Cleared before the handler runs so the handler can call next() again.
                        synchronized(this@PinnedMessageListQuery) { loading = false }
                        runOnThreadOption(handler) { it.onResult(pinnedMessages, null) }
                    }

                    is Response.Failure -> {
                        // On failure the cursor and hasNext are left untouched, so calling next()
                        // again retries the same page.
                        synchronized(this@PinnedMessageListQuery) { loading = false }
                        runOnThreadOption(handler) { it.onResult(null, response.e) }
                    }
                }
            }
        }
    }
}
