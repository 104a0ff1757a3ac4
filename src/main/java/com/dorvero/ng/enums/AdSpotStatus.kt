package com.dorvero.ng.enums

/** An ad spot's state in the source configuration's inventory. */
enum class AdSpotStatus {
    ACTIVE, INACTIVE, NOT_AVAILABLE
}
