/*
 * Sends file messages for each channel one at a time, in the order they were enqueued, and holds
 * the queue until the item at its head has a command attached. Items wait in a per-channel
 * concurrent queue, and a second map marks whether a send is in flight for that channel. Each
 * completed send clears that mark and calls the dispatcher again to take the next item. A send
 * goes through the request queue as a command, optionally with an API fallback. The reply becomes
 * a file message that refreshes the user, member and channel caches before the item's handler
 * receives it.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.FeedChannelKt
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.message.SendFileMessageRequest
import com.sendbird.android.internal.network.commands.ws.CommandFallbackApiHandler
import com.sendbird.android.internal.network.commands.ws.ReceivedFileMessageCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedNewMessageCommand
import com.sendbird.android.internal.network.commands.ws.SendFileMessageCommand
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.SendingStatus

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentMap

internal class FileMessageCommandQueue(
    val context: SendbirdContext,
    val channelManager: ChannelManager,
) {
    /**
     * While command is null the item cannot be sent, and because only the head is ever taken, it
     * also holds back every later item for that channel. The handler receives the result and
     * whether the fallback path produced it.
     */
    data class Item(
        val pendingMessage: BaseFileMessage,
        val useFallbackApi: Boolean,
        var command: SendFileMessageCommand?,
        val handler: (Either<BaseFileMessage, SendbirdException>, Boolean) -> Unit
    ) {
        /**
         * Logs only the request id, the flag and the command, leaving out the handler and the full
         * message.
         */
        override fun toString(): String {
            return "Item(requestId=${pendingMessage.requestId}, useFallbackApi=$useFallbackApi, command=$command)"
        }
    }

    /**
     * One FIFO queue per channel; items leave only from the head in sendFileMessageWithOrder, or
     * through remove.
     */
    private val sendingFileMessagesMap: ConcurrentMap<BaseChannel, ConcurrentLinkedQueue<Item>> = ConcurrentHashMap()
    /**
     * True while a send for the channel is in flight; a missing entry and false both mean idle.
     */
    private val isSendingFileMessageMap: ConcurrentMap<BaseChannel, Boolean> = ConcurrentHashMap()

    internal fun enqueue(channel: BaseChannel, item: Item) {
        Logger.dev("enqueue(channelUrl: ${channel.url}, item: $item)")
        // putIfAbsent settles a race between two threads creating the same channel's queue: the
        // loser adopts the winner's queue, so neither item is lost.
        var queue = sendingFileMessagesMap[channel]
        if (queue == null) {
            queue = ConcurrentLinkedQueue()
            val old = sendingFileMessagesMap.putIfAbsent(channel, queue)
            if (old != null) {
                queue = old
            }
        }

        // Locking the queue keeps this add from interleaving with the dispatcher's
        // peek-then-remove on the same queue.
        synchronized(queue) {
            queue.add(item)
        }
        // Starts dispatch, which returns at once if a send is already in flight or the head has no
        // command yet.
        sendFileMessageWithOrder(channel)
    }

    internal fun remove(channel: BaseChannel, item: Item) {
        Logger.dev("remove(channelUrl: ${channel.url}, item: $item)")
        sendingFileMessagesMap[channel]?.let { queue ->
            synchronized(queue) {
                // Item is a data class, so this matches on equality across all four fields and
                // removes the first equal item.
                queue.remove(item)
            }
        }
    }

    internal fun sendFileMessageWithOrder(channel: BaseChannel) {
        // Locking on this makes the check and set of the in-flight flag atomic across all
        // channels. The lock is reentrant, so the completion callback's recursive call can still
        // enter it if it runs on the same thread.
        synchronized(this) {
            if (isSendingFileMessageMap[channel] == true) {
                Logger.dev("sendFileMessageWithOrder: return early because it's already sending")
                return
            }
            isSendingFileMessageMap[channel] = true

            val queue = sendingFileMessagesMap[channel] ?: run {
                Logger.dev("sendFileMessageWithOrder: return early because the queue for the corresponding channel URL does not exist")
                return
            }
            val item = synchronized(queue) {
                val peeked = queue.peek()
                Logger.dev("sendFileMessageWithOrder: peeked: $peeked, ${peeked?.let {"reqId=${it.pendingMessage.requestId}, Ready=${it.command != null}"}}")
                if (peeked == null || peeked.command == null) {
                    Logger.dev("sendFileMessageWithOrder: command is null. waiting for upload to complete. $peeked")
                    // Nothing was sent, so the flag is cleared; a later enqueue or direct call
                    // retries once the head's command is set.
                    isSendingFileMessageMap[channel] = false
                    return
                }
                // The head is removed before sending, so a later dispatch cannot pick it up again.
                queue.remove(peeked)
                peeked
            }
            val command = item.command ?: return
            // The handler runs before the flag is cleared, then the next item is dispatched.
            // Example: with A ready and B not, A is sent; on finish the flag is cleared, the
            // dispatch peeks B, finds no command, clears the flag and stops.
            sendFileMessage(channel, command, item) { msg, fromFallbackApi ->
                Logger.dev("sendFileMessageWithOrder: onSent $msg, fromApi=${fromFallbackApi}")
                item.handler(msg, fromFallbackApi)
                isSendingFileMessageMap[channel] = false
                sendFileMessageWithOrder(channel)
            }
        }
    }

    private fun sendFileMessage(
        channel: BaseChannel,
        command: SendFileMessageCommand,
        item: Item,
        onFinished: (Either<BaseFileMessage, SendbirdException>, Boolean) -> Unit
    ) {
        // The fallback is attached only when the item asks for it. It rebuilds the request from
        // the command lazily and runs the blocking API call.
        command.fallbackApiHandler = if (item.useFallbackApi) {
            val isOpenChannel = item.pendingMessage.isOpenChannel
            CommandFallbackApiHandler {
                sendFileMessageApiBlocking(command.toSendFileMessageRequest(isOpenChannel, context.currentUser))
            }
        } else {
            null
        }

        channelManager.requestQueue.send(true, command) { result ->
            when (result) {
                is Response.Success -> {
                    val value = result.value
                    // Any reply that is not a new-message command is reported as malformed data,
                    // with fromFallbackApi false.
                    if (value !is ReceivedNewMessageCommand) {
                        val e = SendbirdMalformedDataException(
                            "Failed to parse response in sendMessage(). sendCommand=${command.payload}, received=$value"
                        )
                        Logger.w(e.message)
                        val response: Response<BaseFileMessage> = Response.Failure(e)
                        Logger.dev("send command result: $response, fromFallbackApi: false")
                        onFinished(Either.Right(e), false)
                        return@send
                    }

                    // Builds the sent message from the acknowledgement and updates the cached channel state.
                    val response: Response<BaseFileMessage> = try {
                        Logger.dev("handleNewMessageSent(command: $value, channel: ${channel.summarizedToString()})")
                        val message = MessageFactory.createMessage(channelManager.context, channelManager, value)
                        // The factory may produce a non-file message; throwing here routes it to
                        // the catch below as a failure.
                        if (message !is BaseFileMessage) {
                            val e = SendbirdMalformedDataException(
                                "Failed to create BaseMessage in handleNewMessageResponse() with command [${value.payload}]"
                            )
                            Logger.w(e.message)
                            throw e
                        }
                        val currentUser = channelManager.context.currentUser
                        // The current user's cached properties are refreshed only from messages
                        // the user sent.
                        if (BaseMessage.belongsTo(message, currentUser)) {
                            val sender = message._sender
                            if (sender != null && currentUser != null) {
                                currentUser.updateProperties(sender)
                            }
                        }
                        // Only group and feed channels track members and a last message; a null
                        // lambda result counts as unchanged.
                        if (channel is GroupChannel || channel is FeedChannel) {
                            val changed = FeedChannelKt.eitherGroupOrFeed(channel) { groupChannel ->
                                val sender = message._sender
                                val member = groupChannel.getMember(sender?.userId)
                                if (sender != null && member != null) {
                                    member.updateProperties(sender)
                                }
                                // The channel is re-cached only when its last message changed, but
                                // the message itself is always upserted and notified.
                                val updated = groupChannel.setLastMessageByCreatedAt(message)
                                if (updated) {
                                    channelManager.channelCacheManager.upsertChannel(channel)
                                }
                                channelManager.channelCacheManager.upsertMessagesAndNotify(channel, listOf(message))
                                updated
                            } ?: false
                            if (changed) {
                                channelManager.broadcast {
                                    onChannelChanged(channel)
                                }
                            }
                        }
                        Response.Success(message)
                    } catch (e: SendbirdException) {
                        Response.Failure(e)
                    }

                    val fromFallbackApi = value.fromFallbackApi
                    Logger.dev("send command result: $response, fromFallbackApi: $fromFallbackApi")

                    when (response) {
                        is Response.Success -> {
                            // The status is set to SUCCEEDED only after the message was built and
                            // the caches were updated.
                            response.value.sendingStatus = SendingStatus.SUCCEEDED
                            onFinished(Either.Left(response.value), fromFallbackApi)
                        }
                        is Response.Failure -> {
                            onFinished(Either.Right(response.e), fromFallbackApi)
                        }
                    }
                }
                is Response.Failure -> {
                    // Transport or server failures keep whether the fallback was the path that
                    // failed.
                    val fromFallbackApi = result.fromFallbackApi
                    Logger.dev("send command result: $result, fromFallbackApi: $fromFallbackApi")
                    onFinished(Either.Right(result.e), fromFallbackApi)
                }
            }
        }
    }

    /**
     * Blocks the calling thread until the API request completes; any exception from waiting is
     * wrapped in a SendbirdException.
     */
    @Throws(SendbirdException::class)
    private fun sendFileMessageApiBlocking(
        request: SendFileMessageRequest
    ): ReceivedFileMessageCommand {
        val response = try {
            context.requestQueue.send(request, request.requestId).get()
        } catch (e: Exception) {
            throw SendbirdException(e)
        }

        return when (response) {
            is Response.Success -> {
                // The success body is wrapped as a received command whose true flag marks it as
                // coming from the fallback API.
                ReceivedFileMessageCommand(response.value.toString(), true)
            }
            is Response.Failure -> {
                // An API failure rethrows its own SendbirdException without wrapping it.
                throw response.e
            }
        }
    }
}
