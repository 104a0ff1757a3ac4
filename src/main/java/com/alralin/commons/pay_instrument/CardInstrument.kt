/*
 * Describes a saved card and builds the shared instrument's title, masked subtext and expiry
 * description from its own fields.
 */
package com.alralin.commons.pay_instrument

data class CardInstrument(
    val number: String,
    val category: String,
    val token: String,
    val expiryYear: String,
    val expiryMonth: String,
    val isExpired: Boolean,
    val nickName: String?,
    val nameOnCard: String?,
    val issuer: String?,
    val brandName: String,
    override val iconUrl: String?,
): PaymentInstrument(
    title = "$issuer | $category",
    subtext = "**** ${number.substring(startIndex = number.length - 4)}",
    description = "Expires $expiryMonth/$expiryYear",
    iconUrl = iconUrl,
)
