/*
 * Holds a header plus optional message lists and icon URL; either list may be null.
 */
package com.alralin.commons.cards

data class TokenizationKnowMoreData(
    val headerText: String,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val iconUrl:String?
)
