/*
 * Runs a Paytm wallet auto-debit request and reports it to a ResponseListener as Loading, then
 * Complete or Error. execute sends the request on the io scheduler and delivers on the Android
 * main thread. The result goes to handleDebit and failures go to notifyFailure, and both record
 * the charge status in WalletAnalytics. Each subscription is held in a CompositeDisposable. After
 * dispose, any pending request is cancelled, and subscriptions from later execute calls are
 * disposed at once.
 */
package o

import com.alralin.commons.AuthModel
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
import java.util.ArrayList

class PaytmAutoDebitAction(
    val base64Request: String,
    private val checksum: String,
    private val list: ArrayList<String>?,
    val amount: Double?
) : AutoDebitAction {

    private val disposables = CompositeDisposable()
    /**
     * Parsed from base64Request only on first use, in doOnSubscribe or an analytics call, and
     * reused afterwards.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    override fun execute(autoDebitListener: ResponseListener<PaymentResult>) {
        WalletRequests.autoDebit(base64Request, checksum, Wallet.PAYTM, list)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs at subscription time, before the request is sent, so Loading always reaches
                // the listener before any result or error.
                autoDebitListener.onEvent(Response.Loading)
                WalletAnalytics.INSTANCE.trackWalletChargeStart(
                    authModel,
                    Wallet.PAYTM.name,
                    amount
                )
            }
            .subscribe(
                { debit ->
                    handleDebit(debit, autoDebitListener)
                },
                { e ->
                    notifyFailure(autoDebitListener, e)
                }
            )
            .also { disposables.add(it) }
    }

    private fun handleDebit(
        debit: WalletAutoDebitMutation.WalletAutoDebit,
        listener: ResponseListener<PaymentResult>
    ) {
        // A null paymentResult leaves result null and routes to the unknown-error branch below.
        val result = debit.paymentResult?.run {
            toPaymentResult()
        }

        if (result != null) {
            // Success is tracked only when status converts to 1. A null status yields null, which
            // is not equal to 1, so it is tracked as failed.
            WalletAnalytics.INSTANCE.trackWalletChargeStatus(
                authModel,
                Wallet.PAYTM.name,
                result.status?.toInt() == 1,
                debit.message
            )

            // Complete is sent whatever the status value is, so the listener must check the status
            // itself.
            listener.onEvent(Response.Complete(result))
        } else {
            val error = ErrorResult.unknown()
            notifyFailure(listener, error)
        }
    }

    private fun notifyFailure(listener: ResponseListener<PaymentResult>, e: Throwable) {
        // Stream errors and missing payment results are both tracked as unsuccessful with no
        // message.
        WalletAnalytics.INSTANCE.trackWalletChargeStatus(
            authModel,
            Wallet.PAYTM.name,
            false,
            null
        )

        listener.onEvent(Response.Error(e))
    }

    override fun dispose() {
        disposables.dispose()
    }
}
