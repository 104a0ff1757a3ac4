package com.dorvero.ng.enums

/** The kind of ad a viewability session measures. */
enum class AdViewabilityType {
    DISPLAY,
    VIDEO,
    NATIVE
}
