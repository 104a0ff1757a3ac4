/*
 * Builds four collaborators for MobiKwik: payment, auto-debit, OTP and unlink. All four are built
 * from the same base64Request and checksum. The payment also takes chargeUrl and walletBalance,
 * and the auto-debit also takes activity, requestCode and offerTags. Charging goes through
 * payment, and activity results are passed back to it.
 */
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
import o.WalletOtpGateway
import o.UnlinkWalletUseCase
import o.WalletUnlinker
import o.WalletOtpRepository

/**
 * MobiKwik's steps in WalletActivity: it is charged on its payment page at chargeUrl
 * (o.PaymentApiProxy, request code 787); its link OTP is sent and verified by
 * o.WalletOtpRepository, its unlink is o.UnlinkWalletUseCase.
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

    private val otp = WalletOtpRepository(base64Request, checksum)

    override fun getOtp(): WalletOtpGateway = otp

    private val unlinker = UnlinkWalletUseCase(base64Request, checksum)

    override fun getUnlink(): WalletUnlinker = unlinker

    /**
     * A null launcher means MobiKwik offers no launcher for linking an account.
     */
    override fun linkAccountLauncher(): WalletLauncher<WalletDetails>? = null

    /**
     * The launcher wraps a reference to payment's charge, so each launch charges through this
     * operation's own payment.
     */
    override fun chargeLauncher(): WalletLauncher<PaymentResult> = WalletLauncher(payment::charge)

    override fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is passed to payment along with its request code, and payment handles the
        // ones that belong to it.
        payment.handleResult(requestCode, resultCode, data)
    }

    /**
     * The details are fetched with the request and checksum passed to this call, not the ones
     * given to the constructor.
     */
    override fun fetchWalletDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>) =
        WalletOps.fetchWalletDetails(base64Request, checksum, Wallet.MOBIKWIK, listener)

    /**
     * All four collaborators are disposed, one after another.
     */
    override fun dispose() {
        payment.dispose()
        autoDebit.dispose()
        otp.dispose()
        unlinker.dispose()
    }
}
