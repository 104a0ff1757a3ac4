package com.alralin.cards

/** The kind of card payment: a new card saved and paid with, or a saved card's ACS (3DS) step. */
enum class CardTransactionType {
    SAVE_CARD_AND_PAY,
    ACS
}
