package com.alralin.nonui

import android.app.Activity
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.DeviceIds
import o.WalletRequests
import o.WalletRules
import o.WalletTransactions
import o.toPaymentResult

/**
 * Entry point for the wallet flows. Each call runs its wallet request (o.WalletRequests) off the
 * main thread and reports Loading, then Complete or Error, to the listener on the main thread.
 * pay, link, unlink and payOrAutoDebit go through o.WalletTransactions, which starts WalletActivity or
 * runs the wallet's own handler (a wallet without one gets an FE005 error).
 */
object WalletOps {

    fun pay(activity: Activity, requestCode: Int, base64Request: String, checksum: String, wallet: Wallet, offerTags: List<String>?) =
        WalletTransactions.charge(activity, requestCode, null, wallet, base64Request, checksum, offerTags, null)

    fun link(activity: Activity, requestCode: Int, base64Request: String, checksum: String, wallet: Wallet) =
        WalletTransactions.INSTANCE.linkAccount(activity, requestCode, wallet, base64Request, checksum)

    fun unlink(base64Request: String, checksum: String, wallet: Wallet, unlinkWalletListener: ResponseListener<UnlinkResult>) =
        WalletTransactions.INSTANCE.unlinkWallet(wallet, base64Request, checksum, unlinkWalletListener)

    fun payOrAutoDebit(
        activity: Activity,
        requestCode: Int,
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        amount: Double,
        offerTags: List<String>?,
        autoDebitListener: ResponseListener<PaymentResult>
    ) = WalletTransactions.INSTANCE.autoDebit(wallet, activity, requestCode, base64Request, checksum, offerTags, amount, autoDebitListener)

    fun autoOrder(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        orderType: WalletOrderType,
        autoOrderListener: ResponseListener<PaymentResult>
    ) {
        WalletRequests.createOrder(base64Request, checksum, wallet, DeviceIds.current(), orderType = orderType)
            .map { it.walletCreateOrder.paymentResult!!.toPaymentResult() }
            .deliverTo(autoOrderListener)
    }

    fun fetchWalletDetails(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        listener: ResponseListener<WalletDetails>
    ) {
        WalletRequests.fetchWalletDetails(base64Request, checksum, wallet, deviceId = DeviceIds.current())
            .deliverTo(listener)
    }

    /**
     * The OTP goes to phoneNumber through the wallet's own OTP gateway (o.WalletTransactions hands
     * it to its handler's getOtp); its validate token comes back with it for verifyOtp. The last
     * argument tells a resend (the verify step passes true) from the first send.
     */
    fun sendOtp(
        phoneNumber: String,
        base64Request: String,
        checksum: String,
        walletType: Wallet,
        listener: ResponseListener<SendOtpResult>,
        isLinking: Boolean = false
    ) {
        WalletTransactions.INSTANCE.sendOtp(walletType, phoneNumber, base64Request, checksum, isLinking, listener)
    }

    fun verifyOtp(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        otp: String,
        validateToken: String,
        listener: ResponseListener<WalletDetails>
    ) {
        WalletTransactions.INSTANCE.verifyOtp(wallet, otp, validateToken, base64Request, checksum, listener)
    }

    private fun <T : Any> Observable<T>.deliverTo(listener: ResponseListener<T>) {
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { listener.onEvent(Response.Loading) }
            .subscribe({ listener.onEvent(Response.Complete(it)) }, { listener.onEvent(Response.Error(it)) })
    }
}
