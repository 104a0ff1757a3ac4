package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * Wire-string enum for FeedBannerType. Values this build does not list decode to UNKNOWN__.
 */
enum class FeedBannerType(override val rawValue: String) : EnumValue {
  CHAT_BANNER("CHAT_BANNER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): FeedBannerType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
