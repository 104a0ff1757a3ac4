package shared

import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import o.PayLaterCallback

/**
 * The pay-later flow's host: it hears both of the flow's screens, the link screen (through
 * core.PayLaterListener) and the OTP screen (through o.PayLaterCallback). Closing the flow after a
 * failed resend ends the payment as cancelled by the user (guessed).
 */
interface PayLaterListener : core.PayLaterListener, PayLaterCallback {
    fun onOtpSent(transactionRefNo: String, dueDate: String)

    fun onOtpSendFailed()

    fun onPaymentSuccess(paymentResult: PaymentResult)

    fun onPaymentFailure(throwable: Throwable)

    override fun dispatchSuccess(transactionRefNo: String, dueDate: String) = onOtpSent(transactionRefNo, dueDate)

    override fun dispatchFailure() = onOtpSendFailed()

    override fun onSuccess(paymentResult: PaymentResult) = onPaymentSuccess(paymentResult)

    override fun onFailure(throwable: Throwable) = onPaymentFailure(throwable)

    override fun onClose() = onPaymentFailure(ErrorResult.userCancelled())
}
