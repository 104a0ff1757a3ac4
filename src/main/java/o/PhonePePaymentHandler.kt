/*
 * Runs a PhonePe UPI flow through the PhonePe intent SDK and a GraphQL payment service, and
 * reports every outcome to one listener. The availability path goes like this: start initialises
 * the SDK and emits Loading. The server then signs an availability request,
 * PhonePe.checkAvailability runs it, and any failure falls back to PhonePe.isUPIAccountRegistered,
 * so the path ends in a Complete(UpiAvailability). The payment path goes like this: startPayment
 * creates a server order, stores its transactionId and the activity, and launches PhonePe for a
 * result. The host must pass that result to onActivityResult on the same instance, which verifies
 * it with the server. Network work runs on the io scheduler, listener calls run on the main
 * thread, and every subscription lands in one CompositeDisposable.
 */
package o

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability
import com.alralin.graphql.api.CheckPhonePeAvailabilityQuery
import com.alralin.graphql.api.PhonePeOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.phonepe.intent.sdk.api.AvailabilityCheckRequest
import com.phonepe.intent.sdk.api.CheckPhonePeAvailabilityCallback
import com.phonepe.intent.sdk.api.PhonePe
import com.phonepe.intent.sdk.api.ShowPhonePeCallback
import com.phonepe.intent.sdk.api.TransactionRequestBuilder
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import com.apollographql.apollo.api.Input
import payment.PaymentService as GraphQlInterface
import o.PaymentEvents as PaymentLogger

/**
 * Handles PhonePe UPI payments.
 *
 * This handler centralises availability checks, order creation, SDK invocation
 * and post payment verification.
 */
class PhonePePaymentHandler<T>(listener: ResponseListener<T>) :
    PaymentGateway {

    /** Told of availability (UpiAvailability) or of the payment's end (PaymentResult), as T says. */
    @Suppress("UNCHECKED_CAST")
    private val listener = listener as ResponseListener<Any?>

    /**
     * Every subscription is added here. Because dispose calls clear rather than dispose, in-flight
     * calls are cancelled but the handler can still be used afterwards.
     */
    private val disposables = CompositeDisposable()
    private val upi = UPI.PHONEPE
    /**
     * Only a successful createOrder sets this, and verifyAndUpdateTxn reads it. If no order
     * succeeded on this instance, verification sends an empty string.
     */
    private var transactionId: String? = null
    /**
     * createOrder sets this and launchPhonePe uses it. While it is null, the safe call skips
     * startActivityForResult and no listener event is sent.
     */
    private var activity: Activity? = null
    /**
     * The client is built on the first GraphQL call, not when the handler is constructed.
     */
    private val graphQlInterface: GraphQlInterface by lazy { GraphQlClient.graphQlInterface() }

    override fun dispose() {
        disposables.clear()
    }

    /**
     * Initialize PhonePe SDK and subscribe for availability
     */
    fun start(context: Context, base64Request: String, checksum: String) {
        // If either argument is empty, nothing happens: the SDK is not initialised and the
        // listener gets no event at all.
        if (!TextUtils.isEmpty(base64Request) && !TextUtils.isEmpty(checksum)) {
            // The SDK must be initialised before subscribeAvailability, because the availability
            // check and its fallback both call PhonePe.
            PhonePe.init(context)
            // Loading is emitted synchronously. The matching Complete arrives later on the main
            // thread, from either the SDK check or the fallback.
            listener.onEvent(Response.Loading)
            subscribeAvailability(base64Request, checksum)
        }
    }

    /**
     * Start phonepe payment process
     */
    override fun startPayment(activity: Activity, base64Request: String, checksum: String, requestCode: Int, tags: ArrayList<String>?) {
        // Loading goes out first. createOrder then ends either by launching PhonePe or with an
        // Error.
        listener.onEvent(Response.Loading)
        createOrder(activity, base64Request, checksum, requestCode, tags)
    }

    /**
     * Capture activity result and verify the transaction
     */
    override fun onActivityResult(base64Request: String, requestCode: Int, data: Intent?) {
        // The converted JSON must contain a responseData object and a resultCodeString entry. Only
        // those two are logged here.
        val transaction = ActivityResultConverter.toJson(requestCode, data)
        val result = transaction.getJSONObject("responseData").toString()
        val flag = transaction.getString("resultCodeString")
        PaymentLogger.ppePaymentEnd(base64Request, result, flag)
        // The whole converted transaction is sent to the server, not just responseData.
        verifyAndUpdateTxn(base64Request, transaction.toString())
    }

    /**
     * Verify and update the transaction
     */
    private fun verifyAndUpdateTxn(base64Request: String, result: String) {
        val authModel = base64Request.asAuthModel()
        // This pairs the transactionId stored by createOrder with the account and merchant keys
        // decoded again from the same base64Request.
        disposables.add(graphQlInterface.verifyAndUpdateTxn(authModel.accountKey, authModel.merchantKey, transactionId
                ?: "", result)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { PaymentLogger.ppePaymentStatus(base64Request, false) }
            .subscribe({ data: VerifyAndUpdateTxnMutation.Data ->
                PaymentLogger.ppePaymentStatus(base64Request, true)
                val paymentResult = data.verifyAndUpdateTxn.paymentResult
                // A successful call that carries no paymentResult is still reported as an Error,
                // using ErrorResult.unknown().
                if (paymentResult != null) listener.onEvent(Response.Complete(paymentResult.toPaymentResult())) else listener.onEvent(Response.Error(ErrorResult.unknown()))
            }, { onError(it) }))
    }

    /**
     * Create the order prior to launching PhonePe
     */
    private fun createOrder(activity: Activity, base64Request: String, checksum: String, requestCode: Int, tags: ArrayList<String>?) {
        // The activity is saved before the asynchronous order call, so launchPhonePe can use it in
        // the success callback.
        this.activity = activity

        val authModel = base64Request.asAuthModel()

        // Convert AuthModel to Customer
        val customer = Customer(authModel.customer.id,
            Input.fromNullable(authModel.customer.phone),
            Input.fromNullable(authModel.customer.email),
            Input.fromNullable(authModel.customer.meta)
        )

        // A missing success URL, failure URL or order number is sent as an empty string. Amount,
        // checksum, the raw request and tags pass through unchanged.
        disposables.add(graphQlInterface.createPhonePeOrder(authModel.accountKey, authModel.merchantKey, customer,
                authModel.postPaymentUrl?.success
                    ?: "", authModel.postPaymentUrl?.failure
                    ?: "", authModel.orderNumber ?: "", authModel.amount, checksum, base64Request, tags)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { PaymentLogger.ppePaymentInit(base64Request) }
            .doOnError { PaymentLogger.ppePaymentInitStatus(base64Request, false) }
            .subscribe({ data: PhonePeOrderMutation.Data ->
                transactionId = data.createPhonePeOrder.transactionId
                PaymentLogger.ppePaymentInitStatus(base64Request, true)
                // The server's headers are copied into a String map through org.json. Each value
                // is stringified, so a numeric value 5 becomes "5". An entry whose lookup throws
                // JSONException is dropped silently.
                val headerMap = data.createPhonePeOrder.headers
                val headers = HashMap<String, String>()
                val json = JSONObject(headerMap)
                val iter = json.keys()
                while (iter.hasNext()) {
                    val key = iter.next()
                    try {
                        val value = json.get(key)
                        headers[key] = value.toString()
                    } catch (e: JSONException) {
                    }
                }
                PaymentLogger.ppePaymentStart(base64Request)
                // PhonePe is launched with the body, checksum and endpoint returned by the order
                // call, not with the caller's original request. The launch runs on the main thread
                // because of observeOn.
                launchPhonePe(data.createPhonePeOrder.base64Body, data.createPhonePeOrder.checksum,
                    data.createPhonePeOrder.apiEndPoint, headers, requestCode)
            }, { onError(it) }))
    }

    /**
     * Launches phonepe with approval request
     */
    private fun launchPhonePe(base64Data: String, checksum: String, apiEndPoint: String,
                              headers: HashMap<String, String>, requestCode: Int) {
        // The builder takes the server-prepared payload, checksum, URL and headers as they are.
        val requestBuilder = TransactionRequestBuilder().apply {
            setData(base64Data)
            setChecksum(checksum)
            setUrl(apiEndPoint)
            setHeaders(headers)
        }
        val request = requestBuilder.build()

        // If no installed app can handle the SDK's intent, ActivityNotFoundException is turned
        // into an Error with ErrorResult.unknown().
        try {
            activity?.startActivityForResult(PhonePe.getTransactionIntent(request),
                requestCode)
        } catch (e: ActivityNotFoundException) {
            e.message
            onError(ErrorResult.unknown())
        }
    }

    /**
     * Notify the error event for the caller
     */
    private fun onError(error: Throwable) {
        // Every failure on the payment path, and the missing-app case, reaches the listener
        // through this method as Response.Error.
        listener.onEvent(Response.Error(error))
    }

        /**
         * Subscribe availability callback of PhonePe
         */
        private fun subscribeAvailability(base64Request: String, checksum: String) {
            // A success emits Complete before logging. Any error in the chain (server call, empty
            // body or SDK exception) goes to checkUpiFallback instead of reaching the listener as
            // an Error.
            disposables.add(checkAvailability(base64Request, checksum)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { result ->
                                listener.onEvent(Response.Complete(UpiAvailability(upi, result.isRegistered, result.code)))
                                PaymentLogger.ppeShouldShow(base64Request, result.isRegistered)
                            },
                            { checkUpiFallback(base64Request) })
            )
        }

        /**
         * Call availability check request GraphQL
         * to get the [AvailabilityRequest]
         * And then complete the availability.
         */
        private fun checkAvailability(base64Request: String, checksum: String): Observable<AvailabilityResult> {
            // The check has two stages: the server signs the request, then the callback-based SDK
            // check is wrapped in Observable.create, which emits one result and then completes.
            return fetchAvailabilityRequest(base64Request, checksum)
                    .flatMap { availabilityRequest ->
                        Observable.create { emitter: ObservableEmitter<AvailabilityResult> ->
                            try {
                                val request = AvailabilityCheckRequest.AvailabilityCheckRequestBuilder()
                                        .setData(availabilityRequest.base64Body)
                                        .setChecksum(availabilityRequest.checksum)
                                        .build()

                                PhonePe.checkAvailability(request, object : CheckPhonePeAvailabilityCallback {
                                    override fun onResponse(status: Boolean, responseCode: String) {
                                        PaymentLogger.ppeIsAvailable(base64Request, status, responseCode)
                                        // Known codes map directly, for example
                                        // "NO_VALID_INSTRUMENT" becomes HEALTH_DOWN. Any other
                                        // code follows status: true becomes SUCCESS and false
                                        // becomes UPI_NOT_REGISTERED.
                                        val code = when (responseCode) {
                                            "SUCCESS" -> com.alralin.commons.AvailabilityCode.SUCCESS
                                            "NO_VALID_INSTRUMENT" -> com.alralin.commons.AvailabilityCode.HEALTH_DOWN
                                            "UPI_NOT_REGISTERED" -> com.alralin.commons.AvailabilityCode.UPI_NOT_REGISTERED
                                            "PHONEPE_APP_NOT_INSTALLED" -> com.alralin.commons.AvailabilityCode.APP_NOT_INSTALLED
                                            else -> if (status) com.alralin.commons.AvailabilityCode.SUCCESS else com.alralin.commons.AvailabilityCode.UPI_NOT_REGISTERED
                                        }
                                        emitter.onNext(AvailabilityResult(status, code))
                                        emitter.onComplete()
                                    }
                                })
                            } catch (e: Exception) {
                                // Any exception while building or sending the SDK request becomes
                                // a generic error, which sends the flow to the fallback.
                                emitter.onError(Throwable("Invalid Request"))
                            }
                        }
                    }
                    .subscribeOn(Schedulers.io())
        }

        /**
         * Fetch [AvailabilityRequest] from server
         */
        private fun fetchAvailabilityRequest(base64Request: String, checksum: String): Observable<AvailabilityRequest> {
            // The decoded auth model supplies the customer id and phone for the availability
            // query.
            val authModel = base64Request.asAuthModel()
            val id = authModel.customer.id
            // A missing phone is still sent as a present, empty value. Email and meta are marked
            // absent.
            val phone = authModel.customer.phone ?: ""
            val input = Input.fromNullable(phone)
            val customer = Customer(id, input, Input.absent(), Input.absent())

            return graphQlInterface.checkPhonePeAvailability(authModel.merchantKey, authModel.accountKey, customer,
                checksum, base64Request)
                .flatMap { data: CheckPhonePeAvailabilityQuery.Data ->
                    val availability = data.phonepeAvailability
                    // A null availability, or an empty base64Body or checksum, becomes an error.
                    // For that reason the empty-string defaults on the next branch never take
                    // effect.
                    if (TextUtils.isEmpty(availability?.base64Body) || TextUtils.isEmpty(availability?.checksum)) {
                        Observable.error(Throwable("Invalid base64 and Checksum"))
                    } else {
                        Observable.just(AvailabilityRequest(availability?.base64Body ?: "",
                            availability?.checksum ?: ""))
                    }
                }
        }

        /**
         * Fall back through a UPI account registration API when the Availability API fails
         */
        private fun checkUpiFallback(base64Request: String) {
            // Whatever caused the primary check to fail, this path logs availability as false with
            // "timed_out", then logs whether to show PhonePe, then reports to the listener.
            disposables.add(upiRegistrationObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        PaymentLogger.ppeIsAvailable(base64Request, false, "timed_out")
                        PaymentLogger.ppeShouldShow(base64Request, result.isRegistered)
                        // Both branches emit Complete, including REQUEST_FAILED on error, so a
                        // caller of start never gets an Error from the availability path.
                        listener.onEvent(Response.Complete(UpiAvailability(upi, result.isRegistered, result.code)))
                    },
                    { error ->
                        listener.onEvent(Response.Complete(UpiAvailability(upi, false, com.alralin.commons.AvailabilityCode.REQUEST_FAILED)))
                        // After REQUEST_FAILED has been reported, the underlying error is only
                        // printed.
                        error.printStackTrace()
                    })
            )
        }

        /**
         * Build the observable for the UPI registration fallback.
         */
        private fun upiRegistrationObservable(): Observable<AvailabilityResult> {
            // The callback-based registration check is wrapped so that it emits exactly one
            // AvailabilityResult and then completes.
            return Observable.create { emitter: ObservableEmitter<AvailabilityResult> ->
                try {
                    PhonePe.isUPIAccountRegistered(object : ShowPhonePeCallback {
                        override fun onResponse(isUpiRegistered: Boolean) {
                            // A registered account maps to SUCCESS, and an unregistered one maps
                            // to UPI_NOT_REGISTERED.
                            val code = if (isUpiRegistered) com.alralin.commons.AvailabilityCode.SUCCESS else com.alralin.commons.AvailabilityCode.UPI_NOT_REGISTERED
                            emitter.onNext(AvailabilityResult(isUpiRegistered, code))
                            emitter.onComplete()
                        }
                    })
                } catch (e: Exception) {
                    // If the UPI registration check fails, report the request as failed
                    emitter.onNext(AvailabilityResult(false, com.alralin.commons.AvailabilityCode.REQUEST_FAILED))
                    // An exception from the SDK call is emitted as a REQUEST_FAILED value rather
                    // than an error. That is why it reaches the success branch of
                    // checkUpiFallback.
                    emitter.onComplete()
                }
            }.subscribeOn(Schedulers.io())
        }

}
