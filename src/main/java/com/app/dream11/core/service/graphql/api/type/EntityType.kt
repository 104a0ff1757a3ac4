package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * Wire-string enum for EntityType. Values this build does not list decode to UNKNOWN__.
 */
enum class EntityType(override val rawValue: String) : EnumValue {
  PROFILE_PICTURE("PROFILE_PICTURE"),
  MESSAGE_DM("MESSAGE_DM"),
  MESSAGE_GROUP("MESSAGE_GROUP"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): EntityType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
