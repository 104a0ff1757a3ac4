/*
 * Gives WalletActivity one Paytm object per action, all built from the same request and checksum:
 * the charge, the auto-debit, the OTP gateway and the unlinker. A charge starts through
 * chargeLauncher, and the screen's result comes back through handleActivityResult to that same
 * payment object. No link launcher is offered. dispose releases all four held objects.
 */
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
import o.WalletOtpGateway
import o.WalletDelinker
import o.WalletUnlinker
import o.WalletOtpManager

/**
 * Paytm's steps in WalletActivity: it is charged through the Paytm screen (o.PaytmPayment, request
 * code 777); its link OTP is sent and verified by o.WalletOtpManager, its unlink is
 * o.WalletDelinker.
 */
class PaytmOperation(
    base64Request: String,
    checksum: String,
    offerTags: ArrayList<String>?,
    walletBalance: Double?
) : WalletOperation, ActivityResultHandler, WalletHandler {

    /**
     * The charge and the auto-debit share the request, checksum, offer tags and balance; the OTP
     * manager and the unlinker take only the request and checksum.
     */
    private val payment = PaytmPayment(base64Request, checksum, offerTags, walletBalance)

    private val autoDebit = PaytmAutoDebitAction(base64Request, checksum, offerTags, walletBalance)

    override fun getAutoDebit(): PaytmAutoDebitAction = autoDebit

    private val otp = WalletOtpManager(base64Request, checksum)

    override fun getOtp(): WalletOtpGateway = otp

    private val unlinker = WalletDelinker(base64Request, checksum)

    override fun getUnlink(): WalletUnlinker = unlinker

    /**
     * Null: this operation has no launcher for linking an account.
     */
    override fun linkAccountLauncher(): WalletLauncher<WalletDetails>? = null

    /**
     * Wraps a reference to pay on the held payment, so the launcher and the result handler work on
     * one object.
     */
    override fun chargeLauncher(): WalletLauncher<PaymentResult> = WalletLauncher(payment::pay)

    override fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the payment with its request code unchecked, and the activity is
        // not used.
        payment.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Uses the request and checksum passed in, not the ones this operation holds; the wallet is
     * fixed to Paytm.
     */
    override fun fetchWalletDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>) =
        WalletOps.fetchWalletDetails(base64Request, checksum, Wallet.PAYTM, listener)

    override fun dispose() {
        payment.dispose()
        autoDebit.dispose()
        otp.dispose()
        unlinker.dispose()
    }
}
