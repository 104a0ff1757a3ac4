package com.alralin.commons.cards

/**
 * One saved card's details: cardType is the card's category (credit, debit ...), cardBrand the
 * card network's name, cardLogoUrl the network's artwork.
 */
data class SavedCardDetails(
    val cardToken: String,
    val cardNumber: String,
    val cardExpiryYear: String,
    val cardExpiryMonth: String,
    val cardType: String,
    val cardIssuer: String?,
    val cardBrand: String,
    val nickname: String?,
    val nameOnCard: String?,
    val isExpired: Boolean,
    val cardLogoUrl: String?,
    val consentData: ConsentData,
    val isCvvLess: Boolean = false
)
