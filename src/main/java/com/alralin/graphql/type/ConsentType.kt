package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue

/**
 * The card consent the payment schema names; the raw values are the constant names, as CardMapper
 * reads them back into the app's own consent type.
 */
enum class ConsentType(override val rawValue: String) : EnumValue {
  IMPLICIT("IMPLICIT"),
  EXPLICIT("EXPLICIT"),
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /** Values the server adds later fall into UNKNOWN__. */
    fun safeValueOf(rawValue: String): ConsentType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
