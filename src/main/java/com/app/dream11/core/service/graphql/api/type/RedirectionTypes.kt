package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * Wire-string enum for RedirectionTypes. Values this build does not list decode to UNKNOWN__.
 */
enum class RedirectionTypes(override val rawValue: String) : EnumValue {
  EXT_INSIDEAPP("EXT_INSIDEAPP"),
  EXT_OUTSIDEAPP("EXT_OUTSIDEAPP"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): RedirectionTypes = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
