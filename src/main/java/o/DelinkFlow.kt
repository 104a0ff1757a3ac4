/*
 * Unlinks the PHONEPE wallet for the given request and checksum. The call runs on an IO thread,
 * and its result is delivered on the main thread. The listener gets Loading on subscribe, then
 * either Complete carrying the server message or Error. Start and status analytics events are
 * tracked alongside these. dispose() cancels any request still in flight.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

class DelinkFlow(
    val base64Request: String,
    private val checksum: String
): OperationFlow {

    private val disposables = CompositeDisposable()
    private val authModel by lazy { base64Request.asAuthModel() }

    override fun invoke(unlinkWalletListener: ResponseListener<UnlinkResult>) {

        // Each invoke adds a new subscription. If dispose() has already run, RxJava's
        // CompositeDisposable disposes the added one at once, so no events follow.
        disposables += WalletRequests.unlinkWallet(base64Request, checksum, Wallet.PHONEPE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                unlinkWalletListener.onEvent(Response.Loading)
                WalletAnalytics.INSTANCE.track(authModel, "WalletDelinkStart", Wallet.PHONEPE.name, null)
            }
            .subscribe(
                { wallet ->
                    WalletAnalytics.INSTANCE.track(authModel, "WalletDelinkStatus", Wallet.PHONEPE.name, mapOf("Success" to true))
                    // Only the message from the response is passed on, wrapped in UnlinkResult.
                    unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(wallet.message)))
                },
                {
                    // A failure is tracked with Success set to false before the error is forwarded
                    // unchanged.
                    WalletAnalytics.INSTANCE.track(authModel, "WalletDelinkStatus", Wallet.PHONEPE.name, mapOf("Success" to false))
                    unlinkWalletListener.onEvent(Response.Error(it))
                }
            )
    }
    override fun dispose() {
        disposables.dispose()
    }
}
