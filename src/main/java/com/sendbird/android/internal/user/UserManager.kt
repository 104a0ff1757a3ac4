/*
 * Fetches the current user's member change logs, starting from either a token or a timestamp, and
 * applies them to group channels held in the channel cache. getMembersChangeLogs checks the input
 * and sends a GetMemberChangeLogsRequest through the context's request queue. Its callback hands
 * the JSON body to handleMembersChangeLogsResult, which updates the cached channels and builds the
 * result. The handler then gets either that result or the error, never both.
 */
package com.sendbird.android.internal.user

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.MembersChangeLogsHandler
import com.sendbird.android.internal.caching.ChannelDataSourceImpl
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.user.GetMemberChangeLogsRequest
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.getAsJsonObjectListOrNull
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getJsonArrayOrDefault
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.toJsonObjectOrNull
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.user.MembersChangeLogsResult
import com.sendbird.android.user.User

internal class UserManager(private val context: SendbirdContext, private val channelManager: ChannelManager) {

    fun getMembersChangeLogs(tokenOrTimestamp: Either<String, Long>, handler: MembersChangeLogsHandler?) {
        Logger.dev("getMemberChangelogs: $tokenOrTimestamp")

        // If ts is not valid
        if (tokenOrTimestamp is Either.Right && (tokenOrTimestamp.value < 0)) {
            // Only a negative timestamp is rejected here, before any request is sent, and the
            // message is logged; zero passes, and a token (Left) is not checked.
            handler?.onResult(null, SendbirdInvalidArgumentsException("ts[${tokenOrTimestamp.value}] is not a valid value.").apply { Logger.w(message) })
            return
        }

        context.requestQueue.send(
            command = GetMemberChangeLogsRequest(tokenOrTimestamp, context.currentUser),
            callback = { response ->
                if (response is Response.Success) {
                    val result = handleMembersChangeLogsResult(response.value)
                    handler?.onResult(result, null)
                } else if (response is Response.Failure) {
                    handler?.onResult(null, response.e)
                }
            }
        )
    }

    private fun handleMembersChangeLogsResult(obj: JsonObject): MembersChangeLogsResult {
        // The cast is unchecked, so this throws if the data source is a different implementation.
        val channelDataSource = channelManager.channelCacheManager.channelDataSource as ChannelDataSourceImpl
        // A missing next_request_ms gives a null timestamp, a missing has_more gives false, and a
        // missing next gives an empty token.
        val ts = obj.getLongOrNull("next_request_ms")
        val hasMore = obj.getBooleanOrDefault("has_more", false)
        val token = obj.getStringOrDefault("next", "")

        // Entries that are not JSON objects are dropped silently.
        val memberChangedChannels = obj.getJsonArrayOrDefault("changed_channel_members", JsonArray()).mapNotNull { it.toJsonObjectOrNull() }
        val updatedMembers = mutableListOf<User>()
        val updatedChannels: MutableList<GroupChannel> = mutableListOf()
        memberChangedChannels.forEach memberChangedChannels@ { json ->
            val userObjects = json.getAsJsonObjectListOrNull("changed_members")?.map { User(context, it) }?.let {
                // Members are added to the result before the channel URL and cache checks, so the
                // result also lists members of channels that are not cached or are not group
                // channels.
                updatedMembers.addAll(it)
                it
            } ?: return@memberChangedChannels
            val channelUrl = json.getStringOrNull("channel_url") ?: return@memberChangedChannels

            // Entries with no channel_url, or whose channel is not in the cache, change no
            // channel.
            val channel = channelDataSource.channelCache[channelUrl] ?: return@memberChangedChannels
            (channel as? GroupChannel)?.let { groupChannel ->
                groupChannel.updateMembers(userObjects)
                updatedChannels.add(groupChannel)
            }
        }
        // Only cached group channels whose members were replaced are upserted; this still runs
        // when the list is empty.
        channelManager.channelCacheManager.upsertChannels(updatedChannels)
        return MembersChangeLogsResult(updatedMembers.toList(), hasMore, token, ts)
    }
}
