package core

import android.app.Activity
import android.content.Intent
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.nonui.WalletOps
import o.PaytmAutoDebitAction
import o.PaytmPayment
import o.WalletHandler

/**
 * Paytm's steps in WalletActivity: it is charged through the Paytm screen (o.PaytmPayment, request
 * code 777); it is linked by OTP in WalletLinkActivity, not here.
 */
class PaytmOperation(
    base64Request: String,
    checksum: String,
    offerTags: ArrayList<String>?,
    walletBalance: Double?
) : WalletOperation, ActivityResultHandler, WalletHandler {

    private val payment = PaytmPayment(base64Request, checksum, offerTags, walletBalance)

    private val autoDebit = PaytmAutoDebitAction(base64Request, checksum, offerTags, walletBalance)

    override fun getAutoDebit(): PaytmAutoDebitAction = autoDebit

    override fun linkAccountLauncher(): WalletLauncher<WalletDetails>? = null

    override fun chargeLauncher(): WalletLauncher<PaymentResult> = WalletLauncher(payment::pay)

    override fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        payment.onActivityResult(requestCode, resultCode, data)
    }

    override fun fetchWalletDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>) =
        WalletOps.fetchWalletDetails(base64Request, checksum, Wallet.PAYTM, listener)

    override fun dispose() {
        payment.dispose()
        autoDebit.dispose()
    }
}
