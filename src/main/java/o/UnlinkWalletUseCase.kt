/*
 * Sends a single unlink request for the MOBIKWIK wallet and reports loading, success or error to a
 * listener, with start and status analytics events. The request subscribes on the io scheduler and
 * its result is observed on the Android main thread. Each subscription is held in one
 * CompositeDisposable until dispose cancels it.
 */
package o

import io.reactivex.disposables.CompositeDisposable
import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers.io as ioThread
import o.WalletAnalytics.INSTANCE as AnalyticsTracker

class UnlinkWalletUseCase(
    val base64Request: String,
    private val checksum: String
) : OperationFlow {

    /**
     * Once disposed, a CompositeDisposable disposes anything added to it at once, so invoke after
     * dispose starts no lasting request.
     */
    private val disposables = CompositeDisposable()

    /**
     * Decoded from base64Request on the first analytics event, then reused for every later event.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    /**
     * Each call adds a new subscription, so calling twice sends two requests.
     */
    override fun invoke(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        disposables.add(WalletRequests.unlinkWallet(base64Request, checksum, Wallet.MOBIKWIK)
            .observeOn(mainThread())
            .subscribeOn(ioThread())
            .doOnSubscribe {
                // Runs at subscription time, so Loading reaches the listener before any result.
                unlinkWalletListener.onEvent(Response.Loading)
                AnalyticsTracker.track(
                    this.authModel,
                    "WalletDelinkStart",
                    Wallet.MOBIKWIK.name, null
                )
            }
            .subscribe({
                AnalyticsTracker.track(
                    this.authModel,
                    "WalletDelinkStatus",
                    Wallet.MOBIKWIK.name,
                    mapOf("Success" to true)
                )
                // Only the response message is kept in the result passed on.
                unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(it.message)))
            }, {
                AnalyticsTracker.track(
                    this.authModel,
                    "WalletDelinkStatus",
                    Wallet.MOBIKWIK.name,
                    mapOf("Success" to false)
                )
                // The throwable is passed on unchanged after the failure event is tracked.
                unlinkWalletListener.onEvent(Response.Error(it))
            }))
    }

    /**
     * Cancels a pending request, so its listener receives no further events.
     */
    override fun dispose() {
        disposables.dispose()
    }

}
