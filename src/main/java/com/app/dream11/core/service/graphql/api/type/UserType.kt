package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * Wire-string enum for UserType. Values this build does not list decode to UNKNOWN__.
 */
enum class UserType(override val rawValue: String) : EnumValue {
  CELEBRITY("CELEBRITY"),
  PAGE("PAGE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): UserType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
