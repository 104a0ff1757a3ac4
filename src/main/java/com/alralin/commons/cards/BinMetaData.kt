package com.alralin.commons.cards

/**
 * What a card BIN tells about the card: its brand and issuer, the CVV and card number length
 * ranges, and the brand's artwork.
 */
data class BinMetaData(
    val brand: String,
    val issuer: String?,
    val minCvvLength: Int,
    val maxCvvLength: Int,
    val minLength: Int,
    val maxLength: Int,
    val src: String?
)
