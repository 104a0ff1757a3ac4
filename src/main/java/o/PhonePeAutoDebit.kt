/*
 * Runs a PhonePe wallet auto-debit request through WalletRequests on an IO thread and reports
 * loading, completion or error to a ResponseListener on the main thread. The amount decoded from
 * the base64 request is compared with the optional limit to choose which analytics events are
 * sent. dispose() cancels a pending request.
 */
package o

import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.graphql.api.WalletAutoDebitMutation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class PhonePeAutoDebit constructor(
    val base64Request: String,
    private val checksum: String,
    private val scopes: ArrayList<String>?,
    val limit: Double?
) : AutoDebitAction {

    /**
     * Holds the request subscription so dispose() can cancel it, after which the listener gets no
     * further events.
     */
    private val disposable = CompositeDisposable()

    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun execute(autoDebitListener: ResponseListener<PaymentResult>) {
        disposable.add(
            WalletRequests.autoDebit(
                base64Request = base64Request,
                checksum = checksum,
                wallet = com.alralin.commons.wallets.Wallet.PHONEPE,
                walletIds = scopes
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // Runs when the request is subscribed and before any result, so the listener
                    // sees Loading first.
                    autoDebitListener.onEvent(Response.Loading)
                    // A start event is tracked only when the amount is within the limit.
                    if (exceedsLimit()) {
                        WalletAnalytics.INSTANCE.trackWalletChargeStart(
                            authModel,
                            com.alralin.commons.wallets.Wallet.PHONEPE.name,
                            limit
                        )
                    }
                }
                .subscribe(
                    { onSuccess(it, autoDebitListener) },
                    { emitError(autoDebitListener, it) }
                )
        )
    }

    private fun onSuccess(
        response: WalletAutoDebitMutation.WalletAutoDebit,
        listener: ResponseListener<PaymentResult>
    ) {
        // A missing paymentResult is turned into an unknown error below instead of a completion.
        val paymentResult = response
            .paymentResult
            ?.toPaymentResult()

        if (paymentResult != null) {
            // A status of 1 is reported to analytics as success, but any other status still
            // completes the listener.
            sendAutoDebit(paymentResult.status == 1, response.message)
            listener.onEvent(Response.Complete(paymentResult))
        } else {
            emitError(listener, ErrorResult.unknown())
        }
    }

    private fun sendAutoDebit(
        isSuccess: Boolean,
        message: String?
    ) {
        // Within the limit a charge status is tracked; otherwise a recharge status is tracked
        // together with the amount above the limit.
        if (exceedsLimit()) {
            WalletAnalytics.INSTANCE.trackWalletChargeStatus(
                authModel,
                com.alralin.commons.wallets.Wallet.PHONEPE.name,
                isSuccess,
                message
            )
        } else {
            WalletAnalytics.INSTANCE.trackWalletRechargeStatus(
                authModel,
                com.alralin.commons.wallets.Wallet.PHONEPE.name,
                isSuccess,
                message,
                amountDifference()
            )
        }
    }

    private fun emitError(listener: ResponseListener<PaymentResult>, t: Throwable) {
        // Failures are tracked with no message before the listener is told.
        sendAutoDebit(false, null)
        listener.onEvent(Response.Error(t))
    }

    /**
     * A null limit counts as 0.0, so it covers only a zero or negative amount.
     */
    private fun exceedsLimit(): Boolean = (limit ?: 0.0) >= authModel.amount

    /**
     * This is the amount above the limit: an amount of 500.0 and a limit of 200.0 give 300.0, and
     * a null limit gives the full amount.
     */
    private fun amountDifference(): Double = authModel.amount - (limit ?: 0.0)

    override fun dispose() {
        disposable.dispose()
    }
}
