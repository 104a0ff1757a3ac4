/*
 * Groups payment, wallet, auto-debit and login proxies that are all built from the same request
 * string and checksum. The constructor arguments are used only to build those proxies. Balance
 * queries and activity results are routed here, and dispose tears everything down.
 */
package o

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import android.app.Activity
import android.content.Intent
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import java.util.ArrayList

internal class WalletPayment(
    activity: Activity?,
    flow: Int?,
    base64Request: String,
    checksum: String,
    postRedirectUrlObject: String?,
    possibleWalletCode: ArrayList<String>?,
    amount: Double?
) : SizeChager, Ratio {

    /**
     * Only this class can set it, and nothing here does, so it reads null; the same holds for the
     * next two properties.
     */
    override var verifier: Verifier? = null
        private set

    override var sessionState: SessionState? = null
        private set

    override var guideline: WalletDetailsFetcher? = null
        private set

    private val disposables = CompositeDisposable()

    override val paymentApi: PaymentApi =
        PaymentApiProxy(base64Request, checksum, postRedirectUrlObject, amount)

    override val walletApi: WalletApi =
        WalletApiProxy(base64Request, checksum)

    override val autoDebitAction: AutoDebitAction =
        AutoDebitActionProxy(
            activity, flow, base64Request, checksum, possibleWalletCode, amount
        )

    override val loginApi: LoginApi =
        LoginApiProxy(base64Request, checksum)

    /**
     * Always queries the same fixed wallet constant, whatever request is passed. Loading fires
     * when subscribe is called, and the result or error arrives on the main thread.
     */
    override fun queryBalance(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>) {
        disposables.add(
            WalletService.getWalletBalance(base64Request, checksum, Wallet.MOBIKWIK)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .subscribe(Consumer { listener.onEvent(Response.Complete(it)) },
                    Consumer { listener.onEvent(Response.Error(it)) })
        )
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for the payment API's request code are forwarded to it
        if (requestCode == 787) {
            (paymentApi as? PaymentApiProxy)
                ?.handleResult(requestCode, resultCode, data)
        }
    }

    /**
     * The proxies are disposed first. dispose, unlike clear, leaves the container disposed, so any
     * later queryBalance subscription is disposed as soon as it is added.
     */
    override fun dispose() {
        autoDebitAction.dispose()
        paymentApi.dispose()
        loginApi.dispose()
        walletApi.dispose()
        disposables.dispose()
    }
}
