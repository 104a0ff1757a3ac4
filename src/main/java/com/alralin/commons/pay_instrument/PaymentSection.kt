/*
 * Pairs a section heading with the list of Element entries shown under it.
 */
package com.alralin.commons.pay_instrument

data class PaymentSection(
    val title: String,
    val elements: List<Element>,
)
