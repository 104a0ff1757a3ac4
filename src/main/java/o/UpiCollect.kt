/*
 * Creates a UPI collect order through a GraphQL mutation and reports progress to one listener:
 * Loading first, then Complete with a redirect URL or Error. The request string is decoded into an
 * auth model whose fields fill the mutation. The mutation runs on the io scheduler and its result
 * is handled on the main thread. Both outcomes also log a payment-init event. Each subscription
 * lives in a composite container that dispose clears.
 */
package o

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import android.content.Intent
import android.text.TextUtils
import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.graphql.api.CreateUPICollectOrderMutation
import com.alralin.graphql.type.CustomerInfo
import com.apollographql.apollo.api.Input as GraphQlOptional

internal class UpiCollect(
    private val mResponseListener: ResponseListener<String>
) : UpiCollectApi {

    /**
     * Built on first use, so no client is created until createOrder runs.
     */
    private val graphQlApi by lazy { GraphQlClient.graphQlInterface() }

    private val disposables = CompositeDisposable()

    /**
     * Set only by a successful order, so a failure logs the ref from the last success, or null if
     * there was none.
     */
    private var transactionRefNumber: String? = null

    /**
     * clear disposes current subscriptions but leaves the container usable, so createOrder can run
     * again afterwards.
     */
    override fun dispose() = disposables.clear()

    fun createOrder(base64Request: String, checksum: String, vpa: String) {
        // Emitted synchronously, before the request is even built.
        mResponseListener.onEvent(Response.Loading)
        // Inside run the auth model is the receiver. Missing post-payment URLs and a missing order
        // number are sent as "".
        base64Request.asAuthModel().run {
            disposables.add(
                graphQlApi.createUpiCollectOrder(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    customer = buildCustomerInfo(this, vpa),
                    successUrl = postPaymentUrl?.success ?: "",
                    failureUrl = postPaymentUrl?.failure ?: "",
                    orderNumber = orderNumber ?: "",
                    amount = amount,
                    checksum = checksum,
                    base64Request = base64Request
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { data -> handleSuccess(base64Request, data) },
                        {
                            PaymentEvents.upiPaymentInitStatus(
                                base64Request,
                                transactionRefNumber,
                                "UPI_COLLECT",
                                "Failed"
                            )
                            handleError(it)
                        }
                    )
            )
        }
    }

    private fun handleSuccess(
        requestStr: String,
        it: CreateUPICollectOrderMutation.Data
    ) {
        transactionRefNumber = it.createUPICollectOrder.transactionRefNumber
        PaymentEvents.upiPaymentInitStatus(
            requestStr,
            transactionRefNumber,
            "UPI_COLLECT",
            "Success"
        )
        // A success without a usable redirect URL still reaches the listener as an error, after
        // the Success event has already been logged.
        val httpUrl = it.createUPICollectOrder.redirectURL ?: ""
        if (!TextUtils.isEmpty(httpUrl)) {
            mResponseListener.onEvent(Response.Complete(httpUrl))
            return
        }
        handleError(IllegalStateException("Invalid Transaction Url"))
    }

    private fun handleError(error: Throwable){
        mResponseListener.onEvent(Response.Error(error))
    }

    /**
     * The collect flow ignores activity results.
     */
    override fun onActivityResult(base64Request: String, requestCode: Int, data: Intent?) = Unit

    companion object {
        /**
         * Email, phone and meta are wrapped as optional inputs, so null values are sent as absent.
         * The id and VPA go in unwrapped, and CustomerInfo takes its arguments by position.
         */
        private fun buildCustomerInfo(authModel: AuthModel, vpa: String): CustomerInfo {
            val email = GraphQlOptional.fromNullable(authModel.customer.email)
            val phone = GraphQlOptional.fromNullable(authModel.customer.phone)
            return CustomerInfo(
                authModel.customer.id,
                phone,
                email,
                GraphQlOptional.fromNullable(authModel.customer.meta),
                vpa
            )
        }
    }
}
