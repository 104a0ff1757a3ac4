package com.alralin.commons.pay_instrument

/** How an element lays out its instruments. */
enum class InstrumentViewType {
    DRILL_DOWN, VERTICAL_LIST, HORIZONTAL_LIST
}
