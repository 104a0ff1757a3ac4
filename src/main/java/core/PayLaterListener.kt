package core

/**
 * The pay-later link screen's host: told when the OTP went out for a started payment (its
 * reference and due date), or when it could not be sent.
 */
interface PayLaterListener {
    fun dispatchSuccess(transactionRefNo: String, dueDate: String)

    fun dispatchFailure()
}
