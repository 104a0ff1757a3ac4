package com.alralin.commons.pay_instrument

/**
 * One payment option shown under an element (a saved card, a bank, a UPI app, a wallet).
 * isAvailable is set by the availability check before elements are built.
 */
abstract class PaymentInstrument(
    val title: String,
    val subtext: String?,
    val description: String?,
    open val iconUrl: String?,
) {
    var isAvailable: Boolean = false
}
