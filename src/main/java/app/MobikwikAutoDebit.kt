/*
 * Runs a Mobikwik wallet auto-debit request on an IO thread and reports the outcome to a listener
 * on the main thread. The auth model decoded from base64Request, compared with limit, decides
 * whether analytics record a charge or a recharge. A response without a charge URL completes with
 * its embedded payment result. Otherwise the charge is passed to WalletTransactions.charge. All
 * subscriptions sit in one CompositeDisposable, so calling dispose cancels pending work.
 */
package app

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
import io.reactivex.schedulers.Schedulers
import o.AutoDebitAction
import o.WalletAnalytics
import o.WalletRequests
import o.WalletTransactions
import o.toPaymentResult

class MobikwikAutoDebit(
    private val activity: Activity?,
    private val actionId: Int?,
    val base64Request: String,
    private val checksum: String,
    private val requestValues: ArrayList<String>?,
    val limit: Double?
) : AutoDebitAction {

    override fun execute(autoDebitListener: ResponseListener<PaymentResult>) {
        // Once dispose has run, CompositeDisposable disposes any subscription added later straight
        // away.
        disposable.add(
            WalletRequests.autoDebit(
                base64Request,
                checksum,
                Wallet.MOBIKWIK,
                requestValues
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Loading is sent when the subscription starts, before any result or error.
                    autoDebitListener.onEvent(Response.Loading)
                    // For example, limit 500 with amount 300 tracks a charge start with 500, while
                    // limit 100 with amount 300 tracks a recharge start of 200.
                    if (isOverLimit()) {
                        WalletAnalytics.INSTANCE.trackWalletChargeStart(authModel(), Wallet.MOBIKWIK.name, limit)
                    } else {
                        WalletAnalytics.INSTANCE.trackWalletRechargeStart(authModel(), Wallet.MOBIKWIK.name, remainingAmount())
                    }
                }
                .subscribe(
                    { handleAutoDebit(it, autoDebitListener) },
                    { autoDebitListener.emitError(it) }
                )
        )
    }

    override fun dispose() {
        disposable.dispose()
    }

    private fun authModel() = authModelLazy.value

    /**
     * A null limit counts as 0.0, so it is over limit only when amount is zero or below.
     */
    private fun isOverLimit() = (limit ?: 0.0) >= authModel().amount

    private fun remainingAmount() = authModel().amount.minus(limit ?: 0.0)

    private fun handleAutoDebit(
        debit: WalletAutoDebitMutation.WalletAutoDebit,
        listener: ResponseListener<PaymentResult>
    ) {
        // Without a charge page the payment result is already in the response.
        if (debit.chargeUrl.isNullOrBlank()) {
            // A null paymentResult, or one that maps to null, falls through to the elvis and
            // yields an unknown error.
            debit.paymentResult
                ?.toPaymentResult()
                ?.let {
                    // Analytics record status 1 as success and any other status as failure.
                    WalletAnalytics.INSTANCE.trackWalletChargeStatus(
                        authModel(),
                        Wallet.MOBIKWIK.name,
                        it.status == 1,
                        debit.message
                    )
                    listener.onEvent(Response.Complete(it))
                }
                ?: listener.emitError(ErrorResult.unknown())
        } else {
            // Both values are needed to open the charge page. Without them the error goes straight
            // to the listener and skips the failure analytics that emitError records.
            if (activity == null || actionId == null) {
                listener.onEvent(Response.Error(ErrorResult.unknown()))
            } else {
                // No event reaches the listener on this path, so the outcome is left to
                // WalletTransactions.charge.
                WalletTransactions.charge(
                    activity,
                    actionId,
                    debit.chargeUrl,
                    Wallet.MOBIKWIK,
                    base64Request,
                    checksum,
                    requestValues,
                    limit
                )
            }
        }
    }

    /**
     * Records a failed charge or recharge, using the same limit test as the start event, then
     * forwards the throwable as an error.
     */
    private fun ResponseListener<PaymentResult>.emitError(e: Throwable) {
        if (isOverLimit()) {
            WalletAnalytics.INSTANCE.trackWalletChargeStatus(authModel(), Wallet.MOBIKWIK.name, false, null)
        } else {
            WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel(), Wallet.MOBIKWIK.name, false, null, remainingAmount())
        }
        onEvent(Response.Error(e))
    }

    /**
     * Decoded once on first use and shared by every analytics call.
     */
    private val authModelLazy = lazy { base64Request.asAuthModel() }
    private val disposable = CompositeDisposable()
}
