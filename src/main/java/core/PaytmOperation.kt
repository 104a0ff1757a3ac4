package core

import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.WalletDetails

/**
 * Paytm's steps in WalletActivity. Paytm is linked by OTP in WalletLinkActivity, not here, and its
 * charge (o.PaytmPayment) is not built (see the README), so it has no step here yet.
 */
class PaytmOperation(
    val base64Request: String,
    val checksum: String,
    val offerTags: ArrayList<String>?,
    val walletBalance: Double?
) : WalletOperation {

    override fun linkAccountLauncher(): WalletLauncher<WalletDetails>? = null

    override fun chargeLauncher(): WalletLauncher<PaymentResult>? = null

    override fun dispose() {}
}
