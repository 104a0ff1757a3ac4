/*
 * Serializable outcome of a payment: status codes and names, order, amount, transaction, mode and
 * currency; every field nullable.
 */
package com.alralin.commons

import java.io.Serializable

data class PaymentResult(
    val status: Int?,
    val statusName: String?,
    val orderId: String?,
    val amount: Double?,
    val transactionId: String?,
    val subStatus: Int?,
    val subStatusName: String?,
    val paymentMode: String?,
    val currency: String?
) : Serializable
