/*
 * Runs card payments through one shared HyperServices instance. initialize fetches an initiate
 * payload from CardsRepository, turns it into JSON and starts the SDK. startNewCardPayment and
 * startSavedCardPayment create an order on the backend, build a process request and hand it to the
 * SDK. SDK events reach eventCallback, which reports initiation to initListener, runs or fails the
 * payments queued while initiation was in flight, and for a process result asks the backend to
 * verify the transaction before reporting to paymentListener. The object's fields hold state
 * shared across calls: the latest listeners, the latest auth string, the initialize credentials,
 * and per-request verification keys.
 */
package o

import androidx.fragment.app.FragmentActivity
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.graphql.api.CreateDortarixForNewCardOrderMutation
import com.alralin.graphql.api.CreateDortarixForSavedCardOrderMutation
import com.alralin.graphql.api.GetDortarixForCardsInitiatePayloadQuery
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.fragment.FragmentDortarixForSavedCardOrderPayload
import com.google.gson.Gson
import `in`.dortarix.hypersdk.data.DortarixResponseHandler
import `in`.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter
import `in`.dortarix.services.HyperServices
import org.json.JSONObject
import shared.AppContextHolder
import java.util.LinkedList
import java.util.Queue

object DortarixCardsManager {

    /**
     * Built lazily from the application on first access. If AppContextHolder has no application at
     * that moment, the value is null, and lazy caches that null for every later access.
     */
    private val hyperServices by lazy { AppContextHolder.application()?.let { HyperServices(it) } }

    /**
     * Holds the listener of the latest initialize call. eventCallback sends initiate_result
     * outcomes here, and also exceptions thrown while handling any event other than
     * process_result.
     */
    private var initListener: ResponseListener<Boolean>? = null
    /**
     * Each payment start overwrites this. verifyTransaction and eventCallback therefore report to
     * whichever payment was started last, not necessarily the one whose request id arrived.
     */
    var paymentListener: ResponseListener<PaymentResult>? = null
    /**
     * Set to true just before hyperServices.initiate is called. It is cleared when initiate_result
     * arrives or the payload fetch fails. While it is true, both payment starts put their request
     * in pendingQueue instead of contacting the backend.
     */
    private var isInitiating: Boolean = false
    /**
     * FIFO of activity, pending payment and listener. The type is nullable, but the field starts
     * as a LinkedList and nothing in this object reassigns it.
     */
    private var pendingQueue: Queue<Triple<FragmentActivity, PendingPayment, ResponseListener<PaymentResult>>>? =
        LinkedList()
    /**
     * Keyed by the requestId returned from order creation, and read back when the SDK's
     * process_result carries the same requestId. A repeated requestId overwrites the earlier
     * entry. verifyTransaction removes the entry on both its success and error paths.
     */
    private val pendingRequests: MutableMap<String, Triple<String/*merchantKey*/, String/*accountKey*/, String/*ref*/>> =
        mutableMapOf()
    /**
     * Holds the auth string of the latest payment start. It is decoded with asAuthModel in
     * callbacks only to add analytics parameters. It is empty until the first payment.
     */
    private var base64String: String = ""
    /**
     * customerId, accountKey and merchantKey are copied here by initialize so a failed
     * initiate_result can be tracked with them.
     */
    private var customerId: String = ""
    private var accountKey: String = ""
    private var merchantKey: String = ""

    /**
     * Drops queued payments without notifying their listeners.
     */
    private fun clearQueue() {
        pendingQueue?.clear()
    }

    /**
     * Sends the error to each queued listener in FIFO order and leaves the queue empty.
     */
    private fun failQueue(error: Throwable) {
        while (true) {
            // poll returns null once the queue is empty, and the elvis then breaks the loop.
            val next = pendingQueue?.poll() ?: break
            next.third.onEvent(Response.Error(error))
        }
    }

    /**
     * Takes the head of the queue and replays it through the public start method with its stored
     * arguments. That call resets paymentListener and base64String to the queued payment's values.
     * Because isInitiating is already false when this runs, the call goes to the repository
     * instead of being queued again.
     */
    private fun processNext() {
        pendingQueue?.poll()?.let {
            when (val payment = it.second) {
                is PendingNewCardPayment -> {
                    startNewCardPayment(
                        it.first,
                        payment.base64String,
                        payment.checksum,
                        payment.cardDetails,
                        payment.consentType,
                        it.third
                    )
                }
                is PendingSavedCardPayment -> {
                    startSavedCardPayment(
                        it.first,
                        payment.base64String,
                        payment.checksum,
                        payment.cardToken,
                        payment.cvv,
                        payment.consentType,
                        payment.saveCard,
                        it.third
                    )
                }
            }
        }
    }

    /**
     * optBoolean returns false for a missing key, so an object with no "error" field counts as a
     * success.
     */
    private val JSONObject.isSuccess get() = !this.optBoolean("error")

    /**
     * Builds a result from errorCode and errorMessage only when the error flag is true; otherwise
     * it returns unknown. optString yields an empty string for missing keys, so
     * {"error":true,"errorCode":"X"} becomes ErrorResult("X", "").
     */
    private fun JSONObject.toErrorResult(): ErrorResult {
        return if (this.optBoolean("error")) {
            val errorCode = this.optString("errorCode")
            val errorMessage = this.optString("errorMessage")
            ErrorResult(errorCode, errorMessage)
        } else {
            ErrorResult.unknown()
        }
    }

    /**
     * Only called for a payload whose status is "success", so the reported outcome still depends
     * on that payload's own error flag. For example, status "success" with error true sends an
     * Error to initListener.
     */
    private fun notifyInitResult(eventData: JSONObject) {
        if (eventData.isSuccess) {
            initListener?.onEvent(Response.Complete(true))
        } else {
            initListener?.onEvent(Response.Error(eventData.toErrorResult()))
        }
    }

    /**
     * On a successful event, looks up the stored keys by the event's requestId and asks the
     * backend to verify the transaction. The answer is reported to paymentListener. If the
     * requestId has no entry, no request is made and nothing is reported. On an error event, the
     * entry is dropped and an ErrorResult built from the event's top-level fields is reported.
     */
    private fun verifyTransaction(eventData: JSONObject) {
        if (eventData.isSuccess) {
            val requestId = eventData.optString("requestId")
            // The Triple is destructured in stored order (merchantKey, accountKey, ref). The
            // repository receives accountKey before merchantKey.
            pendingRequests[requestId]?.let { (merchantKey, accountKey, ref) ->
                CardsRepository.verifyTransaction(
                    accountKey,
                    merchantKey,
                    ref,
                    object : ResponseListener<VerifyAndUpdateTxnMutation.Data> {
                        override fun onEvent(response: Response<VerifyAndUpdateTxnMutation.Data>) {
                            when (response) {
                                is Response.Complete -> {
                                    // status is tracked on every completed verification, whatever
                                    // paymentResult turns out to be.
                                    val data = response.data.verifyAndUpdateTxn
                                    Analytics.track(
                                        "dortarix_cards_verify_status",
                                        mapOf("status" to data.status) +
                                                AnalyticsParams.trackFetchAcsUrlSuccess(base64String.asAuthModel())
                                    )
                                    // The return leaves onEvent, so a present paymentResult yields
                                    // exactly one Complete. Only a null paymentResult falls
                                    // through to the unknown error.
                                    data.paymentResult?.let {
                                        paymentListener?.onEvent(Response.Complete(it.toPaymentResult()))
                                        return
                                    }
                                    paymentListener?.onEvent(Response.Error(ErrorResult.unknown()))
                                }
                                is Response.Error -> {
                                    Analytics.track(
                                        "dortarix_cards_verify_status",
                                        mapOf("status" to false) +
                                                AnalyticsParams.trackFetchAcsUrlSuccess(base64String.asAuthModel())
                                    )
                                    paymentListener?.onEvent(
                                        Response.Error(
                                            response.throwable
                                        )
                                    )
                                }
                                // Loading from verification is not forwarded. The listener only
                                // sees the final result from this step.
                                Response.Loading -> {}
                            }
                        }
                    }
                )
            }
            // The entry is removed as soon as verification is requested, not when its answer
            // arrives. The callback already captured the three values it needs.
            pendingRequests.remove(requestId)
        } else {
            pendingRequests.remove(eventData.optString("requestId"))
            paymentListener?.onEvent(Response.Error(eventData.toErrorResult()))
        }
    }

    /**
     * The single adapter passed to initiate. It handles "initiate_result" and "process_result" and
     * ignores any other event name. responseHandler is not used. An exception while handling is
     * routed to the payment or init listener by event name.
     */
    private val eventCallback = object : HyperPaymentsCallbackAdapter() {
        override fun onEvent(eventData: JSONObject?, responseHandler: DortarixResponseHandler?) {
            try {
                eventData?.let {
                    when (eventData.optString("event")) {
                        "initiate_result" -> {
                            // Cleared before the payload is checked, so payment starts made after
                            // a failed or malformed result run directly instead of being queued.
                            isInitiating = false
                            val payload = eventData.optJSONObject("payload")
                            // A missing payload sends an unknown error to initListener. Queued
                            // payments then stay in the queue.
                            payload?.let {
                                when (payload.optString("status")) {
                                    "success" -> {
                                        notifyInitResult(payload)
                                        // Drains synchronously: each processNext starts one queued
                                        // payment, in the order they were queued, until the queue
                                        // is empty.
                                        while (pendingQueue?.isEmpty() == false) processNext()
                                    }
                                    else -> {
                                        // The error fields are read from the outer event, not from
                                        // the payload.
                                        Analytics.track(
                                            "dortarix_cards_initiate",
                                            mapOf(
                                                "errCode" to eventData.optString("errorCode"),
                                                "errMsg" to eventData.optString("errorMessage"),
                                                "customerId" to customerId,
                                                "accountKey" to accountKey,
                                                "merchantKey" to merchantKey
                                            )
                                        )
                                        initListener?.onEvent(
                                            Response.Error(
                                                ErrorResult(
                                                    "FE005",
                                                    "DortaRix cards not initiated"
                                                )
                                            )
                                        )
                                        // Every queued payment gets the same FE005 error that
                                        // initListener received.
                                        failQueue(ErrorResult("FE005", "DortaRix cards not initiated"))
                                    }
                                }
                            } ?: initListener?.onEvent(Response.Error(ErrorResult.unknown()))
                        }
                        "process_result" -> {
                            // A failed process is tracked with code "106" first. verifyTransaction
                            // then runs either way and decides from the same error flag what to
                            // report.
                            val isError = eventData.optBoolean("error")
                            val errorCode = eventData.optString("errorCode")
                            val errorMessage = eventData.optString("errorMessage")
                            val payload = eventData.optJSONObject("payload")
                            // Null when the event has no payload. The string template below then
                            // prints "null" for the status.
                            val status = payload?.optString("status")
                            if (isError) {
                                val error = mutableMapOf<String, Any>(
                                    "errCode" to "106",
                                    "errMsg" to "status: $status code: $errorCode msg: $errorMessage"
                                )
                                error.putAll(AnalyticsParams.trackFetchAcsUrlSuccess(base64String.asAuthModel()))
                                Analytics.track("dortarix_cards_process_fail", error)
                            }
                            verifyTransaction(eventData)
                        }
                    }
                }
            } catch (t: Exception) {
                // When eventData is null, the safe call yields null, so such failures go to
                // initListener.
                if (eventData?.optString("event") == "process_result") {
                    paymentListener?.onEvent(Response.Error(t))
                } else {
                    initListener?.onEvent(Response.Error(t))
                }
            }
        }
    }

    /**
     * Stores the listener and credentials first. If the SDK is already initialised, it reports
     * Complete(true) at once. If an initiate is in flight, nothing more happens here, and the
     * replaced initListener receives that initiation's result. Otherwise it fetches the initiate
     * payload and starts the SDK.
     */
    fun initialize(
        customer: String,
        accountKey: String,
        merchantKey: String,
        responseListener: ResponseListener<Boolean>
    ) {
        initListener = responseListener
        customerId = customer
        this.accountKey = accountKey
        this.merchantKey = merchantKey
        hyperServices?.let { hS ->
            when(hS.isInitialised) {
                true -> initListener?.onEvent(Response.Complete(true))
                else -> {
                    // The isInitiating guard skips a second fetch while an earlier initiate is
                    // awaiting its result.
                    if (!hS.isInitialised && !isInitiating) {
                        CardsRepository.fetchInitiatePayload(
                            customer,
                            accountKey,
                            merchantKey,
                            object : ResponseListener<GetDortarixForCardsInitiatePayloadQuery.Data> {
                                override fun onEvent(response: Response<GetDortarixForCardsInitiatePayloadQuery.Data>) {
                                    when (response) {
                                        is Response.Complete -> {
                                            // A null initiate payload is reported as an unknown
                                            // error; no Loading, and isInitiating stays false.
                                            val initPayload = response.data.dortarixForCardsAction.payload.fragments.fragmentDortarixForCardsInitiatePayload
                                            if (initPayload == null) {
                                                responseListener.onEvent(Response.Error(ErrorResult.unknown()))
                                            }
                                            initPayload?.let { payload ->
                                                val payloadJsonObject = JSONObject()
                                                payloadJsonObject.put("action", payload.action)
                                                payloadJsonObject.put("clientId", payload.clientId)
                                                payloadJsonObject.put("environment", payload.environment)
                                                payloadJsonObject.put("merchantId", payload.merchantId)

                                                val initData = JSONObject()
                                                initData.put("requestId", response.data.dortarixForCardsAction.requestId)
                                                initData.put("service", response.data.dortarixForCardsAction.service)
                                                initData.put("payload", payloadJsonObject)
                                                Analytics.track(
                                                    "dortarix_cards_initiate",
                                                    mapOf(
                                                        "requestId" to response.data.dortarixForCardsAction.requestId,
                                                        "customerId" to customer,
                                                        "accountKey" to accountKey,
                                                        "merchantKey" to merchantKey
                                                    )
                                                )
                                                // Set before initiate so payments started before
                                                // initiate_result arrives are queued. Loading goes
                                                // to this call's own listener, not to initListener.
                                                isInitiating = true
                                                responseListener.onEvent(Response.Loading)
                                                hyperServices?.initiate(
                                                    initData,
                                                    eventCallback
                                                )
                                            }
                                        }
                                        is Response.Error -> {
                                            // A failed payload fetch fails every queued payment
                                            // with the same error.
                                            isInitiating = false
                                            failQueue(response.throwable)
                                            clearQueue()
                                            // An ErrorResult is tracked with its code and message.
                                            // Any other throwable is tracked as "100" with its
                                            // message.
                                            val errorResult = response.throwable as? ErrorResult
                                            if (errorResult != null) {
                                                Analytics.track(
                                                    "dortarix_cards_initiate",
                                                    mapOf(
                                                        "errCode" to errorResult.code,
                                                        "errMsg" to errorResult.message,
                                                        "customerId" to customer,
                                                        "accountKey" to accountKey,
                                                        "merchantKey" to merchantKey
                                                    )
                                                )
                                            } else {
                                                Analytics.track(
                                                    "dortarix_cards_initiate",
                                                    mapOf(
                                                        "errCode" to "100",
                                                        "errMsg" to response.throwable.message,
                                                        "customerId" to customer,
                                                        "accountKey" to accountKey,
                                                        "merchantKey" to merchantKey
                                                    )
                                                )
                                            }
                                            responseListener.onEvent(
                                                Response.Error(response.throwable)
                                            )
                                        }
                                        is Response.Loading -> {
                                            // Loading from the fetch is passed through unchanged.
                                            responseListener.onEvent(Response.Loading)
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Queues the payment while an initiate is in flight. Otherwise it creates an order, records
     * the verification keys under the returned requestId, builds a process request with the card
     * fields, and hands it to the SDK if the SDK is initialised. The later process_result reaches
     * verifyTransaction through eventCallback.
     */
    fun startNewCardPayment(
        activity: FragmentActivity,
        base64String: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType,
        listener: ResponseListener<PaymentResult>
    ) {
        paymentListener = listener
        this.base64String = base64String
        // A queued entry holds the activity reference until the queue is drained or failed.
        if (isInitiating) {
            pendingQueue?.add(
                Triple(
                    activity,
                    PendingNewCardPayment(
                        base64String,
                        checksum,
                        cardDetails,
                        consentType
                    ),
                    listener
                )
            )
        } else {
            CardsRepository.createNewCardOrder(
                base64String,
                checksum,
                cardDetails,
                consentType,
                object :
                    ResponseListener<CreateDortarixForNewCardOrderMutation.Data> {
                    override fun onEvent(response: Response<CreateDortarixForNewCardOrderMutation.Data>) {
                        when (response) {
                            is Response.Complete -> {
                                response.data.createDortarixForNewCardOrder.let { metaData ->
                                    val merchantKey = base64String.asAuthModel().merchantKey
                                    val accountKey = base64String.asAuthModel().accountKey
                                    // Stored before process is called, so the process_result for
                                    // this requestId can find its keys.
                                    pendingRequests[metaData.requestId] =
                                        Triple(
                                            merchantKey,
                                            accountKey,
                                            metaData.transactionRefNumber
                                        )
                                    Analytics.track(
                                        "dortarix_cards_new_card_txn",
                                        mapOf(
                                            "requestId" to metaData.requestId,
                                            "orderId" to metaData.payload.fragments.fragmentDortarixForNewCardOrderPayload.orderId
                                        ) + AnalyticsParams.trackFetchAcsUrlSuccess(base64String.asAuthModel())
                                    )
                                    // requestId, service and transactionRefNumber sit at the top
                                    // level. Order data from the backend and card data from
                                    // cardDetails are nested under "payload".
                                    val txnData = JSONObject()
                                    txnData.put("requestId", metaData.requestId)
                                    txnData.put("service", metaData.service)
                                    txnData.put("transactionRefNumber", metaData.transactionRefNumber)
                                    val payload =
                                        metaData.payload.fragments.fragmentDortarixForNewCardOrderPayload
                                    val payloadJsonObject = JSONObject()
                                    payloadJsonObject.put("action", payload.action)
                                    payloadJsonObject.put("clientAuthToken", payload.clientAuthToken)
                                    payloadJsonObject.put("orderId", payload.orderId)
                                    payloadJsonObject.put("saveToLocker", payload.saveToLocker)
                                    payloadJsonObject.put("tokenize", payload.tokenize)
                                    payloadJsonObject.put("authType", payload.authType)
                                    payloadJsonObject.put("cardNumber", cardDetails.cardNumber)
                                    // Expiry month and year are sent as their toString text. No
                                    // padding or formatting is added here.
                                    payloadJsonObject.put("cardExpMonth", cardDetails.month.toString())
                                    payloadJsonObject.put("cardExpYear", cardDetails.year.toString())
                                    payloadJsonObject.put("cardSecurityCode", cardDetails.cvv)
                                    txnData.put("payload", payloadJsonObject)
                                    val hS = hyperServices
                                    if (hS != null) {
                                        // If the SDK is not initialised, the failure is tracked as
                                        // "101" and the listener gets FE005. The backend order has
                                        // already been created by then.
                                        if (hS.isInitialised) {
                                            listener.onEvent(Response.Loading)
                                            hS.process(activity, txnData)
                                        } else {
                                            Analytics.track(
                                                "dortarix_cards_process_fail",
                                                mapOf(
                                                    "errCode" to "101",
                                                    "errMsg" to "not initialised"
                                                ) + AnalyticsParams.trackFetchAcsUrlSuccess(
                                                    base64String.asAuthModel()
                                                )
                                            )
                                            listener.onEvent(
                                                Response.Error(
                                                    ErrorResult(
                                                        "FE005",
                                                        "DortaRix cards not initiated"
                                                    )
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                            is Response.Error -> {
                                // An ErrorResult is tracked with its code and description. Any
                                // other throwable is tracked as "101" with its message. The
                                // listener gets the original throwable in both cases.
                                val errorResult = response.throwable as? ErrorResult
                                if (errorResult != null) {
                                    Analytics.track(
                                        "dortarix_cards_process_fail",
                                        mapOf(
                                            "errCode" to errorResult.code,
                                            "errMsg" to errorResult.description
                                        ) + AnalyticsParams.trackFetchAcsUrlSuccess(
                                            base64String.asAuthModel()
                                        )
                                    )
                                } else {
                                    Analytics.track(
                                        "dortarix_cards_process_fail",
                                        mapOf(
                                            "errCode" to "101",
                                            "errMsg" to response.throwable.message
                                        ) + AnalyticsParams.trackFetchAcsUrlSuccess(
                                            base64String.asAuthModel()
                                        )
                                    )
                                }
                                listener.onEvent(Response.Error(response.throwable))
                            }
                            // Loading from order creation is not forwarded. The listener's Loading
                            // comes only just before process is called.
                            Response.Loading -> {}
                        }
                    }
                }
            )
        }
    }

    /**
     * Follows the same queue, order, record and process steps as startNewCardPayment. The
     * difference is that the payload is the saved-card fragment serialized by Gson, with the
     * supplied cvv added as cardSecurityCode.
     */
    fun startSavedCardPayment(
        activity: FragmentActivity,
        base64String: String,
        checksum: String,
        cardToken: String,
        cvv: String,
        consentType: ConsentType,
        saveCard: Boolean,
        listener: ResponseListener<PaymentResult>
    ) {
        paymentListener = listener
        this.base64String = base64String
        if (isInitiating) {
            pendingQueue?.add(
                Triple(
                    activity,
                    PendingSavedCardPayment(
                        base64String,
                        checksum,
                        cardToken,
                        cvv,
                        consentType,
                        saveCard
                    ),
                    listener
                )
            )
        } else {
            CardsRepository.createSavedCardOrder(
                base64String,
                checksum,
                cardToken,
                cvv,
                consentType,
                saveCard,
                object :
                    ResponseListener<CreateDortarixForSavedCardOrderMutation.Data> {
                    override fun onEvent(response: Response<CreateDortarixForSavedCardOrderMutation.Data>) {
                        when (response) {
                            is Response.Complete -> {
                                // Declared outside the let so the SDK call after the let can use
                                // the same object.
                                val txnData = JSONObject()
                                response.data.createDortarixForSavedCardOrder.let { metaData ->
                                    txnData.put("requestId", metaData.requestId)
                                    txnData.put("service", metaData.service)
                                    txnData.put("transactionRefNumber", metaData.transactionRefNumber)
                                    // Gson writes the fragment's fields by their Java field names.
                                    // Null fields are left out, because that is Gson's default.
                                    val gsonData = Gson().toJson(
                                        metaData.payload.fragments.fragmentDortarixForSavedCardOrderPayload,
                                        FragmentDortarixForSavedCardOrderPayload::class.java
                                    )
                                    // JSONObject parses the Gson text so cardSecurityCode can be
                                    // added before the object is nested under "payload".
                                    val dortarixData = JSONObject(gsonData)
                                    dortarixData.put("cardSecurityCode", cvv)
                                    txnData.put("payload", dortarixData)
                                    val merchantKey = base64String.asAuthModel().merchantKey
                                    val accountKey = base64String.asAuthModel().accountKey
                                    // Recorded under the requestId so verifyTransaction can look
                                    // up the keys when process_result arrives.
                                    pendingRequests[metaData.requestId] =
                                        Triple(
                                            merchantKey,
                                            accountKey,
                                            metaData.transactionRefNumber
                                        )
                                    Analytics.track(
                                        "dortarix_cards_saved_card_txn",
                                        mapOf(
                                            "requestId" to metaData.requestId,
                                            "orderId" to metaData.payload.fragments.fragmentDortarixForSavedCardOrderPayload.orderId
                                        ) + AnalyticsParams.trackFetchAcsUrlSuccess(base64String.asAuthModel())
                                    )
                                }
                                // When hyperServices is null, no further event reaches the
                                // listener after the order is created.
                                hyperServices?.let { hS ->
                                    if (hS.isInitialised) {
                                        listener.onEvent(Response.Loading)
                                        // The outcome arrives later as a process_result in
                                        // eventCallback, not through this listener directly.
                                        hS.process(activity, txnData)
                                    } else {
                                        Analytics.track(
                                            "dortarix_cards_process_fail",
                                            mapOf(
                                                "errCode" to "101",
                                                "errMsg" to "not initialised"
                                            ) + AnalyticsParams.trackFetchAcsUrlSuccess(
                                                base64String.asAuthModel()
                                            )
                                        )
                                        listener.onEvent(
                                            Response.Error(
                                                ErrorResult(
                                                    "FE005",
                                                    "DortaRix cards not initiated"
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                            is Response.Error -> {
                                // Same error tracking as the new-card path. The description of an
                                // ErrorResult is logged, and other throwables are tracked as
                                // "101".
                                val errorResult = response.throwable as? ErrorResult
                                if (errorResult != null) {
                                    Analytics.track(
                                        "dortarix_cards_process_fail",
                                        mapOf(
                                            "errCode" to errorResult.code,
                                            "errMsg" to errorResult.description
                                        ) + AnalyticsParams.trackFetchAcsUrlSuccess(
                                            base64String.asAuthModel()
                                        )
                                    )
                                } else {
                                    Analytics.track(
                                        "dortarix_cards_process_fail",
                                        mapOf(
                                            "errCode" to "101",
                                            "errMsg" to response.throwable.message
                                        ) + AnalyticsParams.trackFetchAcsUrlSuccess(
                                            base64String.asAuthModel()
                                        )
                                    )
                                }
                                listener.onEvent(Response.Error(response.throwable))
                            }
                            // Loading from the mutation is ignored, so the listener's Loading is
                            // sent only just before process.
                            Response.Loading -> {}
                        }

                    }
                }
            )
        }
    }
}
