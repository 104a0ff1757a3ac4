package com.alralin.commons.cards

/**
 * Card tokenisation consent: its type, the texts and colours shown with it, the know-more and
 * enforced-consent details, and whether the consent box starts checked.
 */
data class ConsentData(
    val consentType: ConsentType,
    val consentMessage: String,
    val consentInfoText: String?,
    val disableMessage: String?,
    val pennyDropInfoText: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val tokenisationKnowMoreData: TokenizationKnowMoreData?,
    val tokenisationEnforceData: TokenizationEnforceData?,
    val preSelectConsent: Boolean
)
