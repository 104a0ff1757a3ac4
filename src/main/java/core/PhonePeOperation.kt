package core

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.nonui.WalletOps
import o.AutoDebitAction
import o.DelinkFlow
import o.PhonePeAutoDebit
import o.WalletHandler
import o.WalletUnlinker

/**
 * PhonePe's steps in WalletActivity. PhonePe is linked by OTP in WalletLinkActivity, not here, and its
 * charge (o.PhonePeWalletPayment) is not built (see the README), so it has no step here yet.
 */
class PhonePeOperation(
    val base64Request: String,
    val checksum: String,
    val offerTags: ArrayList<String>?,
    val walletBalance: Double?
) : WalletOperation, WalletHandler {

    private val autoDebit = PhonePeAutoDebit(base64Request, checksum, offerTags, walletBalance)

    private val unlinker = DelinkFlow(base64Request, checksum)

    override fun getAutoDebit(): AutoDebitAction = autoDebit

    override fun getUnlink(): WalletUnlinker = unlinker

    override fun linkAccountLauncher(): WalletLauncher<WalletDetails>? = null

    override fun chargeLauncher(): WalletLauncher<PaymentResult>? = null

    override fun fetchWalletDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>) =
        WalletOps.fetchWalletDetails(base64Request, checksum, Wallet.PHONEPE, listener)

    override fun dispose() {
        autoDebit.dispose()
        unlinker.dispose()
    }
}
