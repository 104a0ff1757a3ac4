package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * Wire-string enum for MyConnectionStatus. Values this build does not list decode to UNKNOWN__.
 */
enum class MyConnectionStatus(override val rawValue: String) : EnumValue {
  FOLLOW("FOLLOW"),
  FOLLOWING("FOLLOWING"),
  BOTH("BOTH"),
  NOT_CONNECTED("NOT_CONNECTED"),
  BLOCK("BLOCK"),
  BLOCKED_BY("BLOCKED_BY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): MyConnectionStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
