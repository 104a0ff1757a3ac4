/*
 * Takes a payment through Paytm and reports progress and results to the listener given to pay. pay
 * asks the GraphQL backend to create an order and, on success, launches the Paytm client with
 * request code 777. The outcome comes back either through the PaytmCallback set up in launchPaytm
 * or through onActivityResult, and either path ends in verifyTransaction or onError. A successful
 * verification is turned into Response.Complete by onVerified. The listener stored by pay is
 * shared by every later step, so pay must run first; dispose cancels any pending requests.
 */
package o

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.apollographql.apollo.api.Input
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.PaytmOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class PaytmPayment internal constructor(
    val base64Request: String,
    private val checksum: String,
    private val allowedWallets: ArrayList<String>?,
    private val discount: Double?
) : PaymentProcessor {

    /**
     * Decoded from base64Request on first use, then reused by every analytics call and by both
     * mutations.
     */
    private val authModel by lazy { base64Request.asAuthModel() }
    /**
     * Stays null until pay runs; later steps use safe calls, so events raised before pay are
     * dropped.
     */
    private var listener: ResponseListener<PaymentResult>? = null
    /**
     * Holds the order and verification subscriptions so that dispose can cancel both.
     */
    private val disposables = CompositeDisposable()

    /**
     * The order request runs on the io scheduler and its result is handled on the main thread,
     * where the Paytm screen is launched.
     */
    override fun pay(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) {
        listener = chargeWalletListener
        WalletAnalytics.trackPaytmPaymentInit(authModel)
        with(authModel) {
            GraphQlClient.graphQlInterface().createPaytmOrder(
                accountKey, merchantKey,
                toCustomer(), postPaymentUrl?.success ?: "",
                postPaymentUrl?.failure ?: "", orderNumber ?: "",
                amount, checksum, base64Request, allowedWallets
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs at subscription, before the network call, so the listener sees Loading
                // first.
                WalletAnalytics.INSTANCE.trackWalletRechargeStart(authModel, Wallet.PAYTM.name, payableAmount())
                chargeWalletListener.onEvent(Response.Loading)
            }
            .subscribe(
                {
                    WalletAnalytics.trackResult(authModel, "Success", "PaytmPaymentInitStatus", it.createPaytmOrder.transactionRefNumber)
                    // Hands the order's reference number, merchant id, token, amount and callback
                    // URL to launchPaytm.
                    it.startPaytm(activity)
                },
                {
                    WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, Wallet.PAYTM.name, false, null, payableAmount())
                    WalletAnalytics.trackResult(authModel, "Failed", "PaytmPaymentInitStatus", null)
                    chargeWalletListener.onEvent(Response.Error(it))
                }
            ).also { disposables.add(it) }
    }

    /**
     * A non-blank "response" extra is read as a JSON object and its ORDERID is taken; a missing
     * extra, a blank extra or an absent key all give an empty id and fail with FE004. For example,
     * an extra of {"ORDERID":"A1"} leads to verifyTransaction(response, "A1").
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 777 is the request code the Paytm screen is started with in launchPaytm
        if (requestCode == 777) {
            val response = PaytmResponseParser.fromIntent(resultCode, data)
            val orderId = data?.getStringExtra("response")?.takeIf { it.isNotBlank() }?.run {
                JSONObject(this)
            }?.optString("ORDERID").orEmpty()

            if (orderId.isEmpty())
                onError(ErrorResult("FE004", "Transaction failed"))
            else verifyTransaction(response.toString(), orderId)
        }
    }

    /**
     * Reached from onActivityResult and from onTransactionResponse. It logs the Paytm step as
     * ended before asking the backend to verify, and the backend's answer goes to onVerified.
     */
    fun verifyTransaction(transactionResponse: String?, transactionRefNumber: String) {
        WalletAnalytics.trackPaytmPaymentEnd(authModel, "Success", transactionResponse, null, transactionRefNumber)
        GraphQlClient.graphQlInterface().verifyAndUpdateTxn(
            authModel.accountKey,
            authModel.merchantKey,
            transactionRefNumber, transactionResponse
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { listener?.onEvent(Response.Loading) }
            .subscribe(
                { onVerified(it, transactionRefNumber) },
                { it.onThrowable() }
            ).also { disposables.add(it) }
    }

    private fun PaytmOrderMutation.Data.startPaytm(activity: Activity) =
        createPaytmOrder.run {
            launchPaytm(
                activity,
                transactionRefNumber,
                merchantId,
                txnToken,
                amount.toString(),
                callbackUrl
            )
        }

    /**
     * The analytics result follows verifyAndUpdateTxn.status. Whether the listener gets Complete
     * depends only on whether paymentResult is present; if it is null, an unknown error is sent
     * instead.
     */
    private fun onVerified(it: VerifyAndUpdateTxnMutation.Data, transactionRefNumber: String) {
        WalletAnalytics.trackResult(authModel,
            if (it.verifyAndUpdateTxn.status) "Success" else "Failed",
            "PaytmPaymentStatus", transactionRefNumber
        )
        it.verifyAndUpdateTxn.paymentResult?.let {
            // Recharge success is reported only when status converts to 1; the listener still gets
            // Complete for any other status.
            WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, Wallet.PAYTM.name, it.status?.toInt() == 1, it.subStatusName, payableAmount())
            listener?.onEvent(Response.Complete(it.toPaymentResult()))
        } ?: listener?.onEvent(Response.Error(ErrorResult.unknown()))
    }

    private fun Throwable.onThrowable() {
        WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, Wallet.PAYTM.name, false, null, payableAmount())
        WalletAnalytics.trackResult(authModel, "Failed", "PaytmPaymentStatus", null)
        listener?.onEvent(Response.Error(this))
    }

    fun onError(it: ErrorResult) {
        WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, Wallet.PAYTM.name, false, it.message, payableAmount())
        WalletAnalytics.trackPaytmPaymentEnd(authModel, "Failed", null, it.message, null)
        listener?.onEvent(Response.Error(it))
    }

    // Order amount minus the optional discount
    private fun payableAmount(): Double = authModel.amount - (discount ?: 0.0)

    /**
     * The customer id is passed as it is, while phone, email and meta are wrapped as optional
     * GraphQL inputs.
     */
    private fun AuthModel.toCustomer() = Customer(
        customer.id,
        Input.optional(customer.phone),
        Input.optional(customer.email),
        Input.optional(customer.meta)
    )

    override fun dispose() {
        disposables.dispose()
    }

    /**
     * Request code 777 here must match the value checked in onActivityResult.
     */
    private fun launchPaytm(
        activity: Activity,
        transactionRefNumber: String,
        merchantId: String,
        txnToken: String,
        amount: String,
        callbackUrl: String
    ) {
        WalletAnalytics.trackPaytmPaymentStart(authModel, transactionRefNumber)
        PaytmRequest(
            transactionRefNumber,
            merchantId,
            txnToken,
            amount,
            callbackUrl
        ).let {
            PaytmPaymentClient(it, object : PaytmCallback {
                override fun onTransactionResponse(bundle: Bundle) {
                    // Responses carried in a Bundle are parsed the same way as the Intent path and
                    // then verified.
                    verifyTransaction(PaytmResponseParser.fromBundle(bundle).toString(), transactionRefNumber)
                }

                override fun onNetworkUnavailable() {
                    onError(ErrorResult("FE001", "No network connection"))
                }

                override fun onClientError(inErrorMessage: String) {
                    onError(ErrorResult("FE004", inErrorMessage))
                }

                override fun onUiError(inErrorMessage: String) {
                    onError(ErrorResult("FE004", inErrorMessage))
                }

                override fun onPageLoadError(i: Int, inErrorMessage: String, inFailingUrl: String) {
                    onError(ErrorResult("FE004", "$i : $inErrorMessage : $inFailingUrl"))
                }

                override fun onUserCancelled() {
                    onError(ErrorResult.userCancelled())
                }

                override fun onTransactionCancel(s: String, bundle: Bundle) {
                    // A cancelled transaction reports the same FE004 error as an empty order id.
                    onError(ErrorResult("FE004", "Transaction failed"))
                }
            }).startPayment(activity, 777)
        }
    }
}
