package com.alralin.commons.pay_instrument

/**
 * A wallet option; code is the wallet's name, checked for availability before it is shown.
 */
data class WalletInstrument(
    val name: String,
    val code: String,
    override val iconUrl: String?,
): PaymentInstrument(
    title = name,
    subtext = null,
    description = null,
    iconUrl = iconUrl,
)
