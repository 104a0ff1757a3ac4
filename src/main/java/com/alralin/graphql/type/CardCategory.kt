package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue

/** A saved card's category in the payment schema (PaymentTypeMapper labels each). */
enum class CardCategory(override val rawValue: String) : EnumValue {
  CREDIT("CREDIT"),
  DEBIT("DEBIT"),
  OTHERS("OTHERS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /** Values the server adds later fall into UNKNOWN__. */
    fun safeValueOf(rawValue: String): CardCategory = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
