package com.alralin.commons.cards

import java.io.Serializable

/** A card as entered for a payment; travels as a Serializable intent extra. */
data class CardDetails(
    val cardNumber: String,
    val cvv: String,
    val month: Int,
    val year: Int,
    val nameOnCard: String,
    val nickName: String
) : Serializable
