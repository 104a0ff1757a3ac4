/*
 * Unlinks a PAYTM wallet through WalletRepository on an I/O thread and reports loading, success or
 * error to a listener on the main thread. It logs a start event and a status event on the way.
 * Each unlink call adds its subscription to one CompositeDisposable, which dispose clears. After
 * that, any subscription added is disposed at once.
 */
package o

import io.reactivex.disposables.CompositeDisposable
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers.io as ioScheduler
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread as mainThreadScheduler
import o.WalletAnalytics.INSTANCE as EventTracker
import o.WalletRequests as WalletRepository
import o.WalletUnlinker as UnlinkHandle

class WalletDelinker(
    val base64Request: String,
    private val checksum: String
): UnlinkHandle {

    private val disposables = CompositeDisposable()
    /**
     * Parsed from base64Request on first use, inside doOnSubscribe, and then reused for every
     * event.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    override fun unlink(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        // Each call starts its own request, so repeated calls are not merged.
        disposables += WalletRepository.unlinkWallet(base64Request, checksum, Wallet.PAYTM)
            .subscribeOn(ioScheduler())
            .observeOn(mainThreadScheduler())
            .doOnSubscribe {
                // doOnSubscribe runs on the subscribing thread before subscribeOn moves the work,
                // so Loading reaches the listener from the caller's thread.
                unlinkWalletListener.onEvent(Response.Loading)
                EventTracker.track(
                    authModel,
                    "WalletDelinkStart",
                    Wallet.PAYTM.name, null
                )
            }.subscribe({
                EventTracker.track(
                    authModel,
                    "WalletDelinkStatus",
                    Wallet.PAYTM.name,
                    mapOf("Success" to true)
                )
                // The success value's message is wrapped in UnlinkResult for the listener.
                unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(it.message)))
            }, {
                EventTracker.track(
                    authModel,
                    "WalletDelinkStatus",
                    Wallet.PAYTM.name,
                    mapOf("Success" to false)
                )
                // The error reaches the listener unchanged, after the failure event is tracked.
                unlinkWalletListener.onEvent(Response.Error(it))
            })
    }

    /**
     * Disposing cancels any request still running, so its listener callbacks do not fire.
     */
    override fun dispose() = disposables.dispose()
}
