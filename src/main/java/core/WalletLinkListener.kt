package core

import com.alralin.commons.wallets.WalletDetails

/**
 * The wallet link screens' host: told when the OTP went out or failed, and when the wallet is linked.
 */
interface WalletLinkListener {
    fun onOtpSent(mobileNumber: String, validateToken: String)

    fun onOtpFailed()

    fun onWalletLinked(walletDetails: WalletDetails)
}
