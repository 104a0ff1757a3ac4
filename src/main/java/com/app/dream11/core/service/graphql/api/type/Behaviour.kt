package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * Wire-string enum for Behaviour. Values this build does not list decode to UNKNOWN__.
 */
enum class Behaviour(override val rawValue: String) : EnumValue {
  DYNAMIC("DYNAMIC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): Behaviour = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
