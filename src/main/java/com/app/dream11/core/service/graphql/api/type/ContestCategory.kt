package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * Wire-string enum for ContestCategory. Values this build does not list decode to UNKNOWN__.
 */
enum class ContestCategory(override val rawValue: String) : EnumValue {
  FREE("FREE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ContestCategory = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
