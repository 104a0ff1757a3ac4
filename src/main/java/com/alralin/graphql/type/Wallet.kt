package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue

/** The wallets of the payment schema; their names are the wallet codes the server sends. */
enum class Wallet(override val rawValue: String) : EnumValue {
  PAYTM("PAYTM"),
  PHONEPE("PHONEPE"),
  MOBIKWIK("MOBIKWIK"),
  AMAZONPAY("AMAZONPAY"),
  ALRALIN("ALRALIN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /** Values the server adds later fall into UNKNOWN__. */
    fun safeValueOf(rawValue: String): Wallet = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
