/*
 * Presents a bank as a payment instrument titled by its name, with no subtext or description.
 */
package com.alralin.commons.pay_instrument

data class NetBankingInstrument(
    val name: String,
    val code: String,
    override val iconUrl: String?,
): PaymentInstrument(
    title = name,
    subtext = null,
    description = null,
    iconUrl= iconUrl,
)
