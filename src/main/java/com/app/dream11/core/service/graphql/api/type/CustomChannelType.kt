package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * Wire-string enum for CustomChannelType. Values this build does not list decode to UNKNOWN__.
 */
enum class CustomChannelType(override val rawValue: String) : EnumValue {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): CustomChannelType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
