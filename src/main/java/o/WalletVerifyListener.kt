package o

import com.alralin.commons.wallets.WalletDetails

/**
 * The wallet OTP screen's host: told when the OTP verified and the wallet's details came back, or
 * when a resend failed and the screen gives up.
 */
interface WalletVerifyListener {
    fun onVerified(walletDetails: WalletDetails)

    fun onCancel()
}
