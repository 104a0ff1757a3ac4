package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails

/**
 * Verifies a wallet OTP together with the user's KYC details.
 */
interface WalletOtpValidator {
    fun verifyOtp(
        otp: String,
        validateToken: String,
        dreamXWalletInfo: DreamXWalletInfo,
        verifyOtpListener: ResponseListener<WalletDetails>
    )

    fun dispose()
}
