package com.alralin.commons.paylater

/** The pay-later providers the SDK links; [displayName] is shown on its screens. */
enum class PayLaterEnum(val displayName: String) {
    LAZY_PAY("Lazypay")
}
