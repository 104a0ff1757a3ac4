package com.dorvero.viewability.model;

/** Why a view lies over an ad, as viewability measurement is told. */
public enum ObstructionPurpose {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
