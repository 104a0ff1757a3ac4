package shared

/**
 * The screens of the pay-later flow: the link screen, then the OTP screen for the started
 * payment (the phone the OTP went to, its reference and due date).
 */
sealed class PayLaterScreen {
    data class Link(
        val base64Request: String,
        val checksum: String
    ) : PayLaterScreen()

    data class VerifyOtp(
        val base64Request: String,
        val checksum: String,
        val phone: String,
        val transactionRefNo: String,
        val dueDate: String
    ) : PayLaterScreen()
}
