package com.alralin.commons.paylater

import java.io.Serializable

/** A started pay-later payment: its due date and the reference the OTP step pays against. */
data class PayLaterInitiatePaymentResult(
    val dueDate: String,
    val transactionRefNo: String
) : Serializable
