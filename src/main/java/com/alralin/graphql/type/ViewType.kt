package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue

/** How a payment type lays out its options in the payment schema (PaymentTypeMapper maps each). */
enum class ViewType(override val rawValue: String) : EnumValue {
  DRILLDOWN("DRILLDOWN"),
  VERTICAL_LIST("VERTICAL_LIST"),
  HORIZONTAL_LIST("HORIZONTAL_LIST"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /** Values the server adds later fall into UNKNOWN__. */
    fun safeValueOf(rawValue: String): ViewType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
