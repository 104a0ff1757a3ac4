/*
 * Builds one page of group-channel change logs from a server JSON response. Updated channel
 * objects are turned into channels through the channel cache manager, and the listed deleted URLs
 * are removed from that cache. Building a result therefore also changes the cache.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getAsStringList
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject

internal data class ChannelChangeLogsResult(
    val updatedChannels: List<GroupChannel>,
    val deletedChannelUrls: List<String>,
    val hasMore: Boolean,
    val token: String?
) {
    companion object {
        @Throws(SendbirdException::class)
        fun newInstance(channelManager: ChannelManager, jsonObject: JsonObject): ChannelChangeLogsResult {
            val ts = jsonObject.getLongOrNull("ts")
            val jsonArray = jsonObject.getAsJsonObjectList("updated", emptyList())
            if (ts != null) {
                // Copies the top-level ts into each updated object before channel creation, so
                // every created channel sees it. Nothing is added when ts is absent.
                jsonArray.forEach { jsonElement -> jsonElement.addProperty("ts", ts) }
            }
            val updatedChannels = mutableListOf<GroupChannel>()
            val channels = channelManager.channelCacheManager.createChannels(ChannelType.GROUP, jsonArray, false, true)
            // Keeps only GroupChannel instances, so any other channel type returned by
            // createChannels is left out of updatedChannels.
            channels.forEach { baseChannel ->
                if (baseChannel is GroupChannel) {
                    updatedChannels.add(baseChannel)
                }
            }

            val deletedChannels = jsonObject.getAsStringList("deleted", emptyList())
            // Runs before the result is built, so cached copies are already gone when the caller
            // sees the URLs.
            channelManager.channelCacheManager.deleteChannels(deletedChannels)

            return ChannelChangeLogsResult(
                updatedChannels = updatedChannels,
                deletedChannelUrls = deletedChannels,
                hasMore = jsonObject.getBooleanOrDefault("has_more", false),
                token = jsonObject.getStringOrNull("next")
            )
        }
    }
}
