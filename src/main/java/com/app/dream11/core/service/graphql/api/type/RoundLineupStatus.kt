package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * Wire-string enum for RoundLineupStatus. Values this build does not list decode to UNKNOWN__.
 */
enum class RoundLineupStatus(override val rawValue: String) : EnumValue {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): RoundLineupStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
