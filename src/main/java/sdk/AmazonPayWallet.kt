/*
 * Wires up Amazon Pay wallet behaviour, building link, charge and balance operations from the same
 * encoded request and checksum and exposing them through the wallet contract. Wallet details are
 * fetched asynchronously, with progress reported to a listener. Activity results are routed to the
 * flow that started them, and release tears everything down.
 */
package sdk

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import android.app.Activity
import android.content.Intent

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails

class AmazonPayWallet(
    base64Request: String,
    checksum: String,
    messageFrontendError: ArrayList<String>?,
    timeout: Double?
): WalletContract, Ratio {

    /**
     * Holds the details-fetch subscriptions so that release can cancel any request still in
     * flight.
     */
    private val disposables = CompositeDisposable()
    private val linkOperation = AmazonPayLinkOperation(base64Request, checksum)

    /**
     * Unlike the link and balance operations, the charge operation also receives the frontend
     * error messages and the timeout, either of which may be null.
     */
    private val chargeOperation = AmazonPayChargeOperation(
        base64Request,
        checksum,
        messageFrontendError,
        timeout
    )

    private val balanceOperation = AmazonPayBalanceOperation(base64Request, checksum)
    private var autoDebitAction: AutoDebitAction? = null
    private var handler: WalletHandler? = null
    private var guideline: Guideline? = null
    private var dimensions: WalletDimensions? = null

    override fun getLinkOperation(): LinkOperation = linkOperation

    override fun getChargeOperation(): ChargeOperation = chargeOperation

    override fun getBalanceOperation(): BalanceOperation = balanceOperation

    override fun getAutoDebitAction(): AutoDebitAction? = autoDebitAction

    override fun getHandler(): WalletHandler? = handler

    override fun getGuideline(): Guideline? = guideline


    override fun getDimensions(): WalletDimensions? = dimensions

    override fun fetchDetails(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<WalletDetails>
    ) {
        // The request runs on the IO scheduler and results come back on the main thread. The
        // listener gets Loading once at subscription, then exactly one Complete or Error.
        disposables.add(
            WalletDetailsApi.fetchWalletDetails(
                base64Request,
                checksum,
                Wallet.AMAZONPAY
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .subscribe(
                    { details ->
                        listener.onEvent(Response.Complete(details))
                    },
                    { throwable ->
                        listener.onEvent(Response.Error(throwable))
                    }
                )
        )

    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, result: Intent?) {
        // Request code 1 belongs to the link flow, 2 to the charge flow
        when(requestCode) {
            // Any request code other than 1 or 2 falls through and is ignored, and the activity
            // itself is never forwarded.
            1 ->
                linkOperation.onActivityResult(requestCode, resultCode, result)
            2 ->
                chargeOperation.onActivityResult(requestCode, resultCode, result)
        }
    }

    override fun release() {
        linkOperation.release()
        chargeOperation.release()
        balanceOperation.release()
        // Once disposed, the composite immediately disposes anything added later, so fetchDetails
        // after release delivers no Complete or Error.
        disposables.dispose()
    }
}
