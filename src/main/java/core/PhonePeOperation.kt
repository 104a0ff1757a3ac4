package core

import android.app.Activity
import android.content.Intent
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.nonui.WalletOps
import o.AutoDebitAction
import o.DelinkFlow
import o.PhonePeAutoDebit
import o.PhonePeOtpGateway
import o.PhonePeWalletPayment
import o.WalletHandler
import o.WalletOtpGateway
import o.WalletUnlinker

/**
 * PhonePe's steps in WalletActivity. PhonePe is linked by OTP in WalletLinkActivity, not here. It is
 * charged on PhonePe's page (o.PhonePeWalletPayment, request code 9002); back from there, its
 * auto-debit finishes the charge.
 */
class PhonePeOperation(
    val base64Request: String,
    val checksum: String,
    val offerTags: ArrayList<String>?,
    val walletBalance: Double?
) : WalletOperation, ActivityResultHandler, WalletHandler {

    private val payment = PhonePeWalletPayment(base64Request, checksum, null, walletBalance)

    private val autoDebit = PhonePeAutoDebit(base64Request, checksum, offerTags, walletBalance)

    private val unlinker = DelinkFlow(base64Request, checksum)

    override fun getAutoDebit(): AutoDebitAction = autoDebit

    override fun getUnlink(): WalletUnlinker = unlinker

    /** PhonePe is linked by an OTP sent to the user's number. */
    override fun getOtp(): WalletOtpGateway = PhonePeOtpGateway(base64Request, checksum)

    override fun linkAccountLauncher(): WalletLauncher<WalletDetails>? = null

    override fun chargeLauncher(): WalletLauncher<PaymentResult> = WalletLauncher(payment::charge)

    override fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        payment.onActivityResult(requestCode, autoDebit)
    }

    override fun fetchWalletDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>) =
        WalletOps.fetchWalletDetails(base64Request, checksum, Wallet.PHONEPE, listener)

    override fun dispose() {
        payment.dispose()
        autoDebit.dispose()
        unlinker.dispose()
    }
}
