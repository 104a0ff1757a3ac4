package com.alralin.commons.cards;

/**
 * A card's tokenisation consent: taken as given (IMPLICIT), asked for with a check box (EXPLICIT),
 * or none. CardMapper reads the payment schema's raw value by these names, NONE when unknown.
 */
public enum ConsentType {
    IMPLICIT,
    EXPLICIT,
    NONE
}
