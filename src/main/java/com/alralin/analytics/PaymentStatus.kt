package com.alralin.analytics

/** Outcome of a payment as the analytics events report it (lower-cased name). */
enum class PaymentStatus {
    SUCCESS,
    FAIL,
    CANCELLED
}
