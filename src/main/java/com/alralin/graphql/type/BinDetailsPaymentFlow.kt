package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue

/**
 * The flow a card BIN look-up is made in (the payment schema's BinDetailsPaymentFlow); the app maps
 * its own flow onto it by name.
 */
enum class BinDetailsPaymentFlow(override val rawValue: String) : EnumValue {
  NORMAL("NORMAL"),
  MANAGE_PAYMENTS("MANAGE_PAYMENTS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /** Values the server adds later fall into UNKNOWN__. */
    fun safeValueOf(rawValue: String): BinDetailsPaymentFlow = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
