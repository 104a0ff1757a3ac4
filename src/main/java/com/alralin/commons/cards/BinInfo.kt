package com.alralin.commons.cards

/**
 * Result of a card BIN eligibility look-up. health is null when the server sends no health block;
 * supportsSubscription stays null when the server leaves it out.
 */
data class BinInfo(
    val bin: String,
    val binMetaData: BinMetaData,
    val issuer: String?,
    val health: InstrumentHealth?,
    val supportsSubscription: Boolean?,
    val shouldBlockOnDownHealth: Boolean,
    val consentData: ConsentData
)
