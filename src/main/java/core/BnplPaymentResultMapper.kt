/*
 * Copies the nine payment fields of each pay-later mutation result, in one order, into the SDK's
 * PaymentResult. OTP and auto-debit payments then reach callers as one type.
 */
package core

import com.alralin.commons.PaymentResult
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation

/** The pay-later mutations' payment results as the SDK's [PaymentResult]. */
fun BnplPayWithOtpMutation.PaymentResult.toOtpPaymentResult() =
    PaymentResult(status, statusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency)

/**
 * Same field order as the OTP mapper; the two mutations have separate result types.
 */
fun BnplAutoDebitPayMutation.PaymentResult.toAutoDebitPaymentResult() =
    PaymentResult(status, statusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency)
