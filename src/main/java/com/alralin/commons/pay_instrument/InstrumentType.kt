package com.alralin.commons.pay_instrument

/** The payment type an element offers; UNKNOWN elements are dropped from the sections. */
enum class InstrumentType {
    CARD, NET_BANKING, UPI, WALLET, UNKNOWN
}
