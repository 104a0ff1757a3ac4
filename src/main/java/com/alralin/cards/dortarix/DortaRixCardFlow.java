/*
 * Two payment paths: paying with a new card or with a saved card.
 */
package com.alralin.cards.dortarix;

public enum DortaRixCardFlow {
    PAY_NEW_CARD,
    PAY_SAVED_CARD
}
