// Stand-in for the chat SDK's stats switches (the SDK's core is not in this source): which
// application attribute (as the login answer lists them) lets the SDK collect which stat types.
// Stats are collected only when the application has one of these attributes.
package com.sendbird.android.internal.utils

import com.sendbird.android.internal.stats.StatType

internal val SDK_STATS_ATTRIBUTE_TABLE: Map<String, Set<StatType>> = mapOf(
  "allow_sdk_request_log_publish" to setOf(StatType.API_RESULT, StatType.WS_CONNECT),
  "allow_sdk_feature_local_cache_log_publish" to setOf(StatType.FEATURE_LOCAL_CACHE, StatType.FEATURE_LOCAL_CACHE_EVENT),
  "allow_sdk_noti_stats_log_publish" to setOf(StatType.NOTIFICATION_STATS)
)

internal fun isSDKStatsAllowed(attributesInUse: Collection<String>): Boolean =
  attributesInUse.any { it in SDK_STATS_ATTRIBUTE_TABLE }
