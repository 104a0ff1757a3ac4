package com.alralin.commons.cards;

/** The card flow a consent label is shown in: adding a card, adding one and paying, or paying with a saved card. */
public enum CardConsentFlowEnum {
    ADD_CARD,
    ADD_CARD_AND_PAY,
    SAVED_CARD
}
