package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue

/** The UPI app a UPI order is paid through. */
enum class PaymentInstrument(override val rawValue: String) : EnumValue {
  GPAY("GPAY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /** Values the server adds later fall into UNKNOWN__. */
    fun safeValueOf(rawValue: String): PaymentInstrument = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
