package com.sendbird.android.caching

import com.sendbird.android.channel.BaseChannel

/**
 * Holds info of cached message collection related to a @[BaseChannel].
 */
data class CachedBaseChannelInfo(
    val channel: BaseChannel,
    val cachedMessageCount: Int
) {
    /**
     * Prints only the channel URL rather than the whole channel object.
     */
    override fun toString(): String {
        return "CachedBaseChannelInfo(channel=${channel.url}, cachedMessageCount=$cachedMessageCount)"
    }
}
