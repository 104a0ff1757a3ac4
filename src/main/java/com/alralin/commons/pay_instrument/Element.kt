package com.alralin.commons.pay_instrument

import com.alralin.commons.cards.InstrumentHealth

/**
 * One payment type of a section, with its instruments (null when the type lists none).
 */
data class Element(
    val title: String,
    val description: String?,
    val iconUrl: String,
    val errorMessage: String?,
    val promotionText: String?,
    val isAvailable: Boolean,
    val viewType: InstrumentViewType,
    val health: InstrumentHealth?,
    val instrumentType: InstrumentType,
    val instruments: List<PaymentInstrument>?,
)
