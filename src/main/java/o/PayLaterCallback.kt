package o

import com.alralin.commons.PaymentResult

/**
 * The pay-later OTP screen's host: told the payment's result, its failure, or that the flow is
 * closed after a failed resend.
 */
interface PayLaterCallback {
    fun onSuccess(paymentResult: PaymentResult)

    fun onFailure(throwable: Throwable)

    fun onClose()
}
