package core

/**
 * The steps of the wallet link flow: the credential screen, then the OTP screen for the number
 * the OTP went to.
 */
sealed class WalletLinkStep {
    data class CredentialInput(
        val base64Request: String,
        val checksum: String,
        val credentialEditable: Boolean
    ) : WalletLinkStep()

    data class OtpVerification(
        val base64Request: String,
        val checksum: String,
        val mobileNumber: String,
        val validateToken: String
    ) : WalletLinkStep()
}
