// Stand-in for the chat SDK's usage statistics (the SDK's core is not in this source): a stat of a
// type, taken at a time, with an id; stored as JSON by the tree's stat preferences and decoded by
// BaseStatKt from its "type". The stat kinds carry what the tree's files put in them. The tree's
// StatCollectorManager uploads them to the in-memory chat service (LocalChatStore).
package com.sendbird.android.internal.stats

import com.google.gson.JsonObject
import com.sendbird.android.internal.utils.getDeviceTimestamp
import java.util.UUID
import kotlin.jvm.internal.DefaultConstructorMarker

abstract class BaseStat(
  val type: StatType,
  val timestamp: Long,
  val statId: String
) {
  /** The form Java subclasses call with the defaults: bit 1 of the mask for now, bit 2 for a new id. */
  constructor(type: StatType, timestamp: Long, statId: String?, mask: Int, marker: DefaultConstructorMarker?) : this(
    type,
    if (mask and 2 != 0) getDeviceTimestamp() else timestamp,
    if (mask and 4 != 0 || statId == null) UUID.randomUUID().toString() else statId
  )

  constructor(type: StatType) : this(type, getDeviceTimestamp(), UUID.randomUUID().toString())

  open fun toJson(): JsonObject = JsonObject().apply {
    addProperty("stat_type", type.value)
    addProperty("stat_id", statId)
    addProperty("ts", timestamp)
  }
}

/** A stat kept until it is sent, one entry each. */
open class DefaultStat(type: StatType) : BaseStat(type)

/** A stat kept one a day under its key, later ones of the same day merged into it. */
abstract class DailyRecordStat(type: StatType) : BaseStat(type) {
  abstract val key: String

  abstract fun update(other: DailyRecordStat): DailyRecordStat
}

class WebSocketConnectionStat : DefaultStat(StatType.WS_CONNECT)

class ApiResultStat : DefaultStat(StatType.API_RESULT)

/**
 * Whether local caching was on, recorded once a day (the day's last record wins); with the
 * collection interface a message window was started with (which init policy), when one was.
 */
class LocalCacheStat(
  val useLocalCache: Boolean,
  val collectionInterface: CollectionInterfaceStat? = null
) : DailyRecordStat(StatType.FEATURE_LOCAL_CACHE) {
  /** Which collections the app used: a channel window, a message window (with its init policy). */
  class CollectionInterfaceStat(
    val groupChannelCollection: Boolean?,
    val messageCollection: Boolean?,
    val messageInitPolicy: com.sendbird.android.collection.MessageCollectionInitPolicy?
  ) {
    fun toJson(): JsonObject = JsonObject().apply {
      groupChannelCollection?.let { addProperty("group_channel_collection", it) }
      messageCollection?.let { addProperty("message_collection", it) }
      messageInitPolicy?.let { addProperty("message_init_policy", it.name) }
    }
  }

  override val key: String
    get() = type.value + "_" + java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(java.util.Date(timestamp))

  override fun update(other: DailyRecordStat): DailyRecordStat = if (other.timestamp >= timestamp) other else this

  override fun toJson(): JsonObject = super.toJson().also {
    it.add("data", JsonObject().apply {
      addProperty("use_local_cache", useLocalCache)
      collectionInterface?.let { c -> add("collection_interface", c.toJson()) }
    })
  }
}

/** A notification's action as the app reports it (its template, channel, tags, message and source). */
class NotificationStat(
  val action: String,
  val templateKey: String,
  val channelUrl: String,
  val tags: List<String>,
  val messageId: Long,
  val source: String,
  val messageTs: Long,
  val reportedAt: Long?,
  val notificationEventDeadline: Long?
) : RealtimeStat(StatType.NOTIFICATION_STATS, null) {
  /** The form Java callers use for the defaults (bit 7: reportedAt, bit 8: the deadline). */
  constructor(
    action: String, templateKey: String, channelUrl: String, tags: List<String>, messageId: Long, source: String,
    messageTs: Long, reportedAt: Long?, notificationEventDeadline: Long?, mask: Int, marker: DefaultConstructorMarker?
  ) : this(
    action, templateKey, channelUrl, tags, messageId, source, messageTs,
    if (mask and 128 != 0) null else reportedAt,
    if (mask and 256 != 0) null else notificationEventDeadline
  )

  override fun toJson(): JsonObject = super.toJson().also {
    it.add("data", JsonObject().apply {
      addProperty("action", action)
      addProperty("template_key", templateKey)
      addProperty("channel_url", channelUrl)
      add("tags", com.google.gson.JsonArray().apply { tags.forEach { t -> add(t) } })
      addProperty("message_id", messageId)
      addProperty("source", source)
      addProperty("message_ts", messageTs)
      notificationEventDeadline?.let { d -> addProperty("notification_event_deadline", d) }
    })
  }
}
