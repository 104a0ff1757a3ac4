package com.alralin.commons.cards

/**
 * Texts of the enforced tokenisation consent screen; the final appeal is enabled only when both
 * its title and message are non-empty.
 */
data class TokenizationEnforceData(
    val headerText: String,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val iconUrl: String?,
    val isFinalAppealEnabled: Boolean,
    val finalAppealTitle: String?,
    val finalAppealMessage: String?
)
