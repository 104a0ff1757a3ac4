/*
 * Runs an automatic wallet debit for the ALRALIN wallet and reports progress to a listener. The
 * debit request runs on an IO thread, and its result is delivered on the main thread. When it
 * starts, the flow emits Loading and sends a start analytics event. The response then either
 * carries a final payment result, which goes to the listener as Complete, or a charge URL, which
 * is handed to WalletTransactions.charge with the calling activity. Both isBalanceShort and
 * shortfall compare amountOverride against the amount in the decoded request, and they choose
 * which analytics events are sent.
 */
package o

import android.app.Activity
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAutoDebitMutation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

class AutoDebitFlow(
    private val activity: Activity?,
    private val requestCode: Int?,
    val base64Request: String,
    private val checksum: String,
    private val wallets: ArrayList<String>?,
    val amountOverride: Double?
) : AutoDebitOperation {

    private val disposables = CompositeDisposable()
    /**
     * Decoded only on first use, which happens inside doOnSubscribe or later callbacks, so
     * building the flow does not parse the request.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    override fun invoke(autoDebitListener: ResponseListener<PaymentResult>) {

        // The subscription is kept in disposables so that dispose() can cancel a request that is
        // still pending.
        disposables += WalletRequests.autoDebit(
                base64Request = base64Request,
                checksum = checksum,
                wallet = Wallet.ALRALIN,
                walletIds = wallets,
                deviceId = DeviceIds.current()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                autoDebitListener.onEvent(Response.Loading)
                // Example: if the amount is 500 and amountOverride is 200, isBalanceShort is false
                // and the recharge event gets a shortfall of 300. A null override counts as 0.0.
                if (isBalanceShort) {
                    WalletAnalytics.INSTANCE.trackWalletChargeStart(
                        authModel,
                        Wallet.ALRALIN.name,
                        amountOverride
                    )
                } else {
                    WalletAnalytics.INSTANCE.trackWalletRechargeStart(
                        authModel,
                        Wallet.ALRALIN.name,
                        shortfall
                    )
                }
            }
            .subscribe(
                { handleDebit(it, autoDebitListener) },
                { autoDebitListener.onEvent(Response.Error(it)) }
            )
    }

    private fun handleDebit(
        debit: WalletAutoDebitMutation.WalletAutoDebit,
        listener: ResponseListener<PaymentResult>
    ) {
        // isNullOrBlank treats a null URL and a whitespace-only URL the same way. If paymentResult
        // is null, or converts to null, notifyError reports an unknown error.
        if (debit.chargeUrl.isNullOrBlank()) {
            // No charge URL: the payment result comes with the response
            debit.paymentResult
                ?.toPaymentResult()
                ?.also {
                    // A status of 1 is recorded as success, and any other status is recorded as
                    // failure.
                    WalletAnalytics.INSTANCE.trackWalletChargeStatus(
                        authModel,
                        Wallet.ALRALIN.name,
                        it.status == 1,
                        debit.message
                    )
                    listener.onEvent(Response.Complete(it))
                }
                ?: notifyError(listener, ErrorResult.unknown())

        } else {
            // The charge URL has to be opened to finish the payment
            val url = "${debit.chargeUrl}&platform=app&device=android"
            // The URL gets platform and device parameters appended with '&'. Without an activity
            // and request code the charge cannot be launched, so the listener receives an error
            // directly, without the failure analytics that notifyError sends.
            if (activity != null && requestCode != null) {
            WalletTransactions.charge(activity, requestCode, url, Wallet.ALRALIN,
                    base64Request, checksum, wallets, amountOverride)
            } else {
                listener.onEvent(Response.Error(ErrorResult.unknown()))
            }
        }
    }

    private fun notifyError(listener: ResponseListener<PaymentResult>, error: Throwable) {
        if (isBalanceShort) {
            WalletAnalytics.INSTANCE.trackWalletChargeStatus(
                authModel,
                Wallet.ALRALIN.name,
                false,
                null
            )
        } else {
            WalletAnalytics.INSTANCE.trackWalletRechargeStatus(
                authModel,
                Wallet.ALRALIN.name,
                false,
                null,
                shortfall
            )
        }
        listener.onEvent(Response.Error(error))
    }

    private val isBalanceShort: Boolean
        get() = (amountOverride ?: 0.0) >= authModel.amount

    private val shortfall: Double
        get() = authModel.amount - (amountOverride ?: 0.0)

    /**
     * After disposal the pending request is cancelled, and the listener gets no further events.
     */
    override fun dispose() {
        disposables.dispose()
    }
}
