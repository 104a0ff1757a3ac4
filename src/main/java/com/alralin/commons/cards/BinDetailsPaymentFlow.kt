package com.alralin.commons.cards

/**
 * The flow a card BIN look-up is made in, as the SDK's callers name it; the payment service sends
 * it as the GraphQL enum of the same name.
 */
enum class BinDetailsPaymentFlow {
    NORMAL,
    MANAGE_PAYMENTS
}
