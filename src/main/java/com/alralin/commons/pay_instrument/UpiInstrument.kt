package com.alralin.commons.pay_instrument

/**
 * A UPI app option; code is the app's UPI name, checked for availability before it is shown.
 */
data class UpiInstrument(
    val name: String,
    val code: String,
    override val iconUrl: String?,
): PaymentInstrument(
    title = name,
    subtext = null,
    description = null,
    iconUrl = iconUrl,
)
