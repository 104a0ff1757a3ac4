/*
 * Describes one local-cache event for a channel as a DefaultStat of type
 * FEATURE_LOCAL_CACHE_EVENT. When Gson saves the stat, it uses the camelCase @SerializedName keys.
 * toJson instead builds a separate snake_case payload and nests it under "data" in the object from
 * the parent's toJson.
 */
package com.sendbird.android.internal.stats

import com.sendbird.android.collection.MessageCollectionInitPolicy
import com.sendbird.android.internal.utils.addIfNonNull
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

internal data class LocalCacheEventStat(
    @SerializedName("channelUrl")
    private val channelUrl: String,
    @SerializedName("startingPoint")
    private val startingPoint: Long,
    @SerializedName("measuredOn") internal val measuredOn: LocalCacheEventMeasuredOn,
    @SerializedName("event") internal val event: LocalCacheEvent,
    @SerializedName("maxDbSize")
    private val maxDbSize: Long,
    @SerializedName("messageInitPolicy")
    private val messageInitPolicy: MessageCollectionInitPolicy?,
    @SerializedName("useLocalCache")
    private val useLocalCache: Boolean,
    @SerializedName("collectionId")
    private val collectionId: String? = null
) : DefaultStat(type = StatType.FEATURE_LOCAL_CACHE_EVENT) {
    /**
     * Enum values are written as lowercased names, so a constant named FOO_BAR becomes "foo_bar".
     * The init policy is lowercased only when present, and both nullable fields are passed to
     * addIfNonNull.
     */
    override fun toJson(): JsonObject {
        val data = JsonObject().apply {
            addProperty("channel_url", channelUrl)
            addProperty("starting_point", startingPoint)
            addProperty("measured_on", measuredOn.name.lowercase())
            addProperty("event", event.name.lowercase())
            addProperty("max_db_size", maxDbSize)
            addIfNonNull("message_init_policy", messageInitPolicy?.name?.lowercase())
            addProperty("use_local_cache", useLocalCache)
            addIfNonNull("collection_id", collectionId)
        }
        return super.toJson().also { it.add("data", data) }
    }
}
