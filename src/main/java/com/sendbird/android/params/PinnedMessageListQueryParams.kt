package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.params.common.MessagePayloadParams

/**
 * Only the library can construct this. Callers change an instance through its mutable properties
 * or copy.
 */
public class PinnedMessageListQueryParams internal constructor(
    channelType: ChannelType,
    channelUrl: String,
) {
    /**
     * Payload options for the messages in the response.
     */
    public var messagePayloadParams: MessagePayloadParams? = null

    /**
     * The maximum number of pinned messages returned per page.
     */
    public var limit: Int? = null

    /**
     * Specifies whether to include poll details in response.
     */
    public var includePollDetails: Boolean? = null

    /**
     * A defined channel url.
     */
    public var channelUrl: String = channelUrl

    /**
     * Channel type of channelUrl.
     */
    public var channelType: ChannelType = channelType

    /**
     * The payload argument is named params, not messagePayloadParams, so named-argument callers
     * must use that name.
     */
    public fun copy(
        channelType: ChannelType = this.channelType,
        channelUrl: String = this.channelUrl,
        limit: Int? = this.limit,
        params: MessagePayloadParams? = this.messagePayloadParams,
        includePollDetails: Boolean? = this.includePollDetails
    ): PinnedMessageListQueryParams {
        return PinnedMessageListQueryParams(channelType, channelUrl).also {
            it.limit = limit
            // The payload settings are copied, so changing them on the original later does not
            // affect the copy.
            it.messagePayloadParams = params?.copy()
            it.includePollDetails = includePollDetails
        }
    }
}
