package com.sendbird.android.params

import com.sendbird.android.channel.query.FeedChannelListQuery

/**
 * Parameter that you can get the change-logs.
 *
 * @property includeEmpty Whether to include empty channels. The default is `true`.
 */
public data class FeedChannelChangeLogsParams(
    public var includeEmpty: Boolean = true
) {
    /**
     * A data class copy is shallow, which is enough because the only field is a Boolean.
     */
    public fun clone(): FeedChannelChangeLogsParams = copy()

    public companion object {
        // Carries over only includeEmpty, so change logs match the empty-channel filter of the
        // query.
        @JvmStatic
        public fun from(query: FeedChannelListQuery): FeedChannelChangeLogsParams =
            FeedChannelChangeLogsParams(includeEmpty = query.includeEmpty)
    }
}
