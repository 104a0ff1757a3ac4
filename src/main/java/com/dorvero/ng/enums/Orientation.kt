package com.dorvero.ng.enums

/** The ad orientation an ad space asks for: the request's orientation value (-1 any). */
enum class Orientation(val value: Int) {
    ADAPTIVE(-1), PORTRAIT(1), LANDSCAPE(2)
}
