package core

import android.app.Activity
import android.content.Intent
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.nonui.WalletOps
import o.AlraLinPaymentHandler
import o.AutoDebitFlow
import o.WalletHandler
import o.WalletOtpValidator
import o.WalletOtpVerifier

/**
 * The AlraLin wallet's steps: it is charged on its web page at chargeUrl (o.AlraLinPaymentHandler,
 * request code 1511) and auto-debited by o.AutoDebitFlow, which opens that page through
 * activity/requestCode when the debit needs it. It is not linked here (the onboarding creates it).
 */
class AlraLinOperation(
    activity: Activity?,
    requestCode: Int?,
    base64Request: String,
    checksum: String,
    offerTags: ArrayList<String>?,
    chargeUrl: String?,
    walletBalance: Double?
) : WalletOperation, ActivityResultHandler, WalletHandler {

    private val payment = AlraLinPaymentHandler(base64Request, checksum, chargeUrl, walletBalance)

    private val autoDebit = AutoDebitFlow(activity, requestCode, base64Request, checksum, offerTags, walletBalance)

    override fun getAutoDebit(): AutoDebitFlow = autoDebit

    private val otpKyc = WalletOtpVerifier(base64Request, checksum)

    override fun getVerifyOtpKyc(): WalletOtpValidator = otpKyc

    override fun linkAccountLauncher(): WalletLauncher<WalletDetails>? = null

    override fun chargeLauncher(): WalletLauncher<PaymentResult> = WalletLauncher(payment::charge)

    override fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        payment.onActivityResult(requestCode, resultCode, data)
    }

    override fun fetchWalletDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>) =
        WalletOps.fetchWalletDetails(base64Request, checksum, Wallet.ALRALIN, listener)

    override fun dispose() {
        payment.dispose()
        autoDebit.dispose()
        otpKyc.dispose()
    }
}
