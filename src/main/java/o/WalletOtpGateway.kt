package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.WalletDetails

/**
 * Sends a wallet's OTP to a mobile number and verifies the OTP entered with the validate token that
 * came back with it.
 */
interface WalletOtpGateway {
    fun sendOtp(mobileNumber: String, isResend: Boolean, sendOtpListener: ResponseListener<SendOtpResult>)

    fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>)

    fun dispose()
}
