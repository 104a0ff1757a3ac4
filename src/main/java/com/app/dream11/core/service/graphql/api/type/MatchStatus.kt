package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * Wire-string enum for MatchStatus. Values this build does not list decode to UNKNOWN__.
 */
enum class MatchStatus(override val rawValue: String) : EnumValue {
  NOT_STARTED("NOT_STARTED"),
  UP_COMING("UP_COMING"),
  IN_PROGRESS("IN_PROGRESS"),
  WAITING_FOR_REVIEW("WAITING_FOR_REVIEW"),
  COMPLETED("COMPLETED"),
  ABANDONED("ABANDONED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): MatchStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
