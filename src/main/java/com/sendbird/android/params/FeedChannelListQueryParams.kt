package com.sendbird.android.params

import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getIntOrDefault
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Parameter that you can get the list of feed channels.
 *
 * @property includeEmpty Whether to include empty channels.
 *                        If set to `true`, all of the FeedChannels are retrieved, regardless of whether a FeedChannel is empty.
 *                        Otherwise, only a non-empty FeedChannel is retrieved.
 *                        The default value is `false`.
 * @property limit The maximum number of FeedChannels returned per page.
 *                 The default value is `20`.
 */
public class FeedChannelListQueryParams @JvmOverloads constructor(
    public var includeEmpty: Boolean = false,
    public var limit: Int = 20,
) {
    /**
     * Builds a new instance so later changes to the copy do not affect this one.
     */
    public fun copy(
        includeEmpty: Boolean = this.includeEmpty,
        limit: Int = this.limit
    ): FeedChannelListQueryParams = FeedChannelListQueryParams(includeEmpty, limit)

    /**
     * Keys are "limit" and "include_empty", and fromJson reads the same keys back.
     */
    internal fun toJson(): JsonElement {
        return JsonObject().apply {
            addProperty("limit", limit)
            addProperty("include_empty", includeEmpty)
        }
    }

    public companion object {
        /**
         * A missing "limit" reads as 20, matching the constructor default. A missing
         * "include_empty" reads as true.
         */
        internal fun fromJson(obj: JsonObject): FeedChannelListQueryParams {
            val limit = obj.getIntOrDefault("limit", 20)
            val includeEmpty = obj.getBooleanOrDefault("include_empty", true)
            return FeedChannelListQueryParams(includeEmpty, limit)
        }
    }
}
