/*
 * Immutable value describing one saved card: its token, expiry, display text, availability and
 * health, marked Serializable for Java object serialization.
 */
package com.alralin.commons.cards

import java.io.Serializable

/**
 * Only isCvvLess has a default, false when omitted.
 */
data class SavedCardModel(
    val cardNumber: String,
    val category: String,
    val cardToken: String,
    val expiryMonth: String,
    val expiryYear: String,
    val issuer: String?,
    val cardType: String,
    val cardIcon: String?,
    val nickname: String?,
    val nameOnCard: String?,
    val isAvailable: Boolean?,
    val errorMessage: String?,
    val promotionText: String?,
    val health: InstrumentHealth,
    val isCvvLess: Boolean = false
) : Serializable
