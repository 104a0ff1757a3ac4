package core

import android.app.Activity
import android.content.Intent
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.nonui.WalletOps
import app.MobikwikAutoDebit
import o.PaymentApiProxy
import o.WalletHandler

/**
 * MobiKwik's steps in WalletActivity: it is charged on its payment page at chargeUrl
 * (o.PaymentApiProxy, request code 787); it is linked by OTP in WalletLinkActivity, not here.
 */
class MobiKwikOperation(
    val activity: Activity?,
    val requestCode: Int?,
    base64Request: String,
    checksum: String,
    chargeUrl: String?,
    val offerTags: ArrayList<String>?,
    walletBalance: Double?
) : WalletOperation, ActivityResultHandler, WalletHandler {

    private val payment = PaymentApiProxy(base64Request, checksum, chargeUrl, walletBalance)

    private val autoDebit = MobikwikAutoDebit(activity, requestCode, base64Request, checksum, offerTags, walletBalance)

    override fun getAutoDebit(): MobikwikAutoDebit = autoDebit

    override fun linkAccountLauncher(): WalletLauncher<WalletDetails>? = null

    override fun chargeLauncher(): WalletLauncher<PaymentResult> = WalletLauncher(payment::charge)

    override fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        payment.handleResult(requestCode, resultCode, data)
    }

    override fun fetchWalletDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>) =
        WalletOps.fetchWalletDetails(base64Request, checksum, Wallet.MOBIKWIK, listener)

    override fun dispose() {
        payment.dispose()
        autoDebit.dispose()
    }
}
