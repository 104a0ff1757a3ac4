/*
 * Starts a UPI payment in two calls on one handler. launchUpiApp asks the server for an intent
 * order and opens the returned link in the chosen app, expecting a result back. The host later
 * passes that result to handleResult, which needs the transaction reference that the first call
 * stored. Both calls report to the same listener: Loading when their request is subscribed, then
 * Complete or Error on the main thread. The requests run on the IO scheduler and are held in one
 * CompositeDisposable, so release cancels whatever is still pending.
 */
package core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UpiApp
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import o.GraphQlClient

/**
 * Pays through an installed UPI app: creates a UPI intent order, opens its payment link in the
 * chosen app, then has the server verify the transaction with what the app sent back.
 */
class UpiIntentPaymentHandler(private val listener: ResponseListener<PaymentResult>) : UpiPaymentHandler {

    /**
     * Holds both requests so release can cancel them. Per RxJava, anything added after dispose is
     * disposed at once, so a released handler starts no more requests.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set only once an order comes back with a link. While it is still null, handleResult reports
     * an error.
     */
    private var transactionRefNumber: String? = null

    fun launchUpiApp(activity: Activity, base64Request: String, checksum: String, upiApp: UpiApp, requestCode: Int) {
        val authModel = base64Request.asAuthModel()
        disposables.add(
            GraphQlClient.graphQlInterface().createUpiIntentOrder(
                accountKey = authModel.accountKey,
                merchantKey = authModel.merchantKey,
                customer = Customer(authModel.customer.id, Input.optional(authModel.customer.phone), Input.optional(authModel.customer.email), Input.optional(authModel.customer.meta)),
                successUrl = authModel.postPaymentUrl?.success ?: "",
                failureUrl = authModel.postPaymentUrl?.failure ?: "",
                orderNumber = authModel.orderNumber ?: "",
                amount = authModel.amount,
                checksum = checksum,
                base64Request = base64Request,
                upiApp = upiApp.packageName
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .subscribe(
                    {
                        val order = it.createUPIIntentOrder
                        val intentUrl = order.intentURL
                        // An order without a link can't open any app, so it ends as an unknown
                        // error and leaves the stored reference as it was.
                        if (intentUrl.isNullOrEmpty()) {
                            listener.onEvent(Response.Error(ErrorResult.unknown()))
                        } else {
                            transactionRefNumber = order.transactionRefNumber
                            // setPackage limits the view intent to the chosen app. The app's
                            // answer comes back to the activity under requestCode.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(intentUrl)).setPackage(upiApp.packageName)
                            activity.startActivityForResult(intent, requestCode)
                        }
                    },
                    { listener.onEvent(Response.Error(it)) }
                )
        )
    }

    /** The UPI app's answer (its "response" extra) goes to the server, which settles the transaction. */
    override fun handleResult(base64Request: String, resultCode: Int, data: Intent?) {
        val refNumber = transactionRefNumber
        if (refNumber == null) {
            listener.onEvent(Response.Error(ErrorResult.unknown()))
            return
        }
        // The request is decoded again here. txnInfo is null when the app returned no Intent or no
        // "response" extra, and the server is still called.
        val authModel = base64Request.asAuthModel()
        disposables.add(
            GraphQlClient.graphQlInterface().verifyAndUpdateTxn(
                accountKey = authModel.accountKey,
                merchantKey = authModel.merchantKey,
                transactionRefNumber = refNumber,
                txnInfo = data?.getStringExtra("response")
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .subscribe(
                    {
                        // A reply without a paymentResult counts as an unknown error; otherwise
                        // its fields are copied into the listener's PaymentResult.
                        val result = it.verifyAndUpdateTxn.paymentResult
                        if (result == null) {
                            listener.onEvent(Response.Error(ErrorResult.unknown()))
                        } else {
                            listener.onEvent(
                                Response.Complete(
                                    PaymentResult(result.status, result.statusName, result.orderId, result.amount, result.transactionId,
                                        result.subStatus, result.subStatusName, result.paymentMode, result.currency)
                                )
                            )
                        }
                    },
                    { listener.onEvent(Response.Error(it)) }
                )
        )
    }

    override fun release() {
        disposables.dispose()
    }
}
