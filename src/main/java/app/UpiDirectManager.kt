/*
 * Runs UPI flows through one cached HyperServices instance. Each public call first asks
 * UpiPluginRepository for a payload built from the caller's base64 request and checksum, then
 * hands that payload to the services. The answers arrive later through onEvent and are routed by
 * event name and action to a handler that finishes the flow for a stored listener. Because the
 * object is a singleton, the activity, request, checksum, transaction reference and one listener
 * per flow kind are shared fields that each new call overwrites. Flows other than initiate fail
 * with FE005 until the services are initialised, except session token requests, which queue while
 * an initiate is in flight and are replayed one at a time once it ends.
 */
package app

import android.app.Activity
import android.content.Intent
import android.util.Pair
import androidx.fragment.app.FragmentActivity
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.BankHealthStatus
import com.alralin.commons.upi.OnboardUserResponse
import com.alralin.commons.upi.Status
import com.alralin.commons.upi.UserAccountResponse
import com.alralin.graphql.api.CreateUPIPluginOrderMutation
import com.alralin.graphql.api.GetUpiPluginGetSessionTokenPayloadQuery
import com.alralin.graphql.api.GetUpiPluginHealthDetailsQuery
import com.alralin.graphql.api.GetUpiPluginInitiatePayloadQuery
import com.alralin.graphql.api.GetUpiPluginOnboardingPayloadQuery
import com.alralin.graphql.api.GetUpiPluginProfileManagementPayloadQuery
import com.alralin.graphql.api.GetUpiPluginUpdateAuthPayloadQuery
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.BankAccountDetails
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import com.google.gson.Gson
import `in`.dortarix.hypersdk.data.DortarixResponseHandler
import `in`.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter
import `in`.dortarix.services.HyperServices
import java.util.Collections
import java.util.LinkedList
import java.util.Queue
import kotlin.Triple
import o.Analytics
import o.toPaymentResult
import org.json.JSONObject
import shared.AppContextHolder

// UPI DIRECT WRAPPER

object UpiDirectManager : HyperPaymentsCallbackAdapter(), ActivityResultHandler {
    /**
     * Created on first use from the application context. The lazy value, null included, is
     * computed once and kept, so if no application exists at that first access, every later call
     * sees null and withServices does nothing.
     */
    private val servicesLazy = lazy { AppContextHolder.application()?.let { HyperServices(it) } }
    /**
     * Activity of the last flow call. refreshSession reuses it to process the update-auth payload,
     * and it stays referenced until the next flow call or reset.
     */
    private var activity: FragmentActivity? = null
    /**
     * True from the repository's Loading for an initiate payload until an initiate_result event, a
     * repository error or reset. While it is set, initiate callers are chained and session token
     * requests are queued.
     */
    private var initiateInProgress = false
    /**
     * Request of the most recent flow call. The result handlers decode it again to get the keys
     * they send, and session_expired resends it with the checksum.
     */
    private var base64Request: String? = null
    private var checksum: String? = null
    // Set while an onboarding request is running, so the next "onboardingAndPay" result is read as onboarding
    private var awaitingOnboarding = false
    /**
     * Reference of the order made by createPayment, which handlePaymentResult needs to verify the
     * transaction; reset does not clear it.
     */
    private var transactionRefNumber: String? = null

    /**
     * One listener per flow kind. Each new call of that kind replaces it, so a result that arrives
     * after a newer call is delivered to the newer caller.
     */
    private var userAccountListener: ResponseListener<UserAccountResponse>? = null
    private var initiateListener: ResponseListener<Boolean>? = null
    private var onboardListener: ResponseListener<OnboardUserResponse>? = null
    private var paymentListener: ResponseListener<PaymentResult>? = null
    private var manageListener: ResponseListener<Status>? = null

    // Session token requests made while initiate is still running wait here
    private var pendingQueue: Queue<Triple<FragmentActivity, Pair<String, String>, ResponseListener<UserAccountResponse>>>? = LinkedList()

    /**
     * Reading the value creates the instance on the first call, so even handleBackPressed or reset
     * may create it.
     */
    private fun hyperServices(): HyperServices? {
        return servicesLazy.value
    }

    /**
     * Runs the block only when an instance exists. With none, the block is skipped and the
     * caller's listener gets no event at all.
     */
    private fun withServices(block: (HyperServices) -> Unit) {
        hyperServices()?.let(block)
    }

    /**
     * The payload fetched for the given keys and customer id is passed to HyperServices.initiate
     * with this object as callback, so the final answer arrives as an initiate_result event.
     * Loading goes straight to this caller's listener, while the final Complete or error goes
     * through initiateListener.
     */
    fun initiate(
        merchantKey: String,
        accountKey: String,
        merchantCustomerId: String,
        responseListener: ResponseListener<Boolean>
    ){
        // Alias of the object for use inside the nested anonymous listener, where this would mean
        // the listener itself.
        val that = this
        // A caller while an initiate is in flight hears its result along with those before it.
        val waiting = that.initiateListener?.takeIf { that.initiateInProgress }
        // Example: caller A starts an initiate and its Loading sets the flag; caller B then
        // arrives, so initiateListener becomes a wrapper calling A and then B, and the one result
        // reaches both. With no initiate in flight, the listener is simply replaced.
        that.initiateListener = if (waiting == null) responseListener else ResponseListener<Boolean> { waiting.onEvent(it); responseListener.onEvent(it) }
        that.withServices {
            // Initiate is skipped when the services are already initialised or a request is in
            // flight. When initialised the listener is told Complete(true) at once; while in
            // flight it waits for that initiate's result.
            if (!it.isInitialised() && !that.initiateInProgress) {
                // Only the customer id is known here, so phone, email and meta are sent as absent.
                UpiPluginRepository.initiate(Customer(merchantCustomerId, Input.absent(), Input.absent(), Input.absent()),
                    accountKey, merchantKey, listener = object : ResponseListener<GetUpiPluginInitiatePayloadQuery.Data> {
                        override fun onEvent(response: Response<GetUpiPluginInitiatePayloadQuery.Data>) {
                            when(response){
                                is Response.Loading -> {
                                    // The flag goes up only when the repository reports Loading,
                                    // and it stays set through the services' own initiate until
                                    // initiate_result clears it.
                                    that.initiateInProgress = true
                                    responseListener.onEvent(Response.Loading)
                                }
                                is Response.Error -> {
                                    that.initiateInProgress = false
                                    // A failed initiate fails every queued session token request
                                    // with its error and drops it.
                                    that.failPendingQueue(response.throwable)
                                    // The error reaches every chained caller through
                                    // initiateListener, not just the caller whose request failed.
                                    that.initiateListener?.onEvent(Response.Error(response.throwable))
                                }
                                is Response.Complete -> {
                                    Analytics.track("dortarix_initiate", mapOf("requestId" to response.data.upiPluginAction.requestId))
                                    // merchantLoader is set to true on the payload before it is
                                    // handed over, and passing this object as the callback routes
                                    // the answer to onEvent.
                                    it.initiate(response.data.upiPluginAction.toInitiateRequest().put("merchantLoader", true), that)
                                }
                            }
                        }
                    })
            } else if (!that.initiateInProgress)
                that.initiateListener?.onEvent(Response.Complete(true))
        }
    }

    fun getSessionToken(
        activity: FragmentActivity,
        base64Request: String,
        checksum: String,
        responseListener: ResponseListener<UserAccountResponse>
    ) {
        // Every field is overwritten before the queue check, so even a request that only gets
        // queued becomes the current activity, request, checksum and listener.
        this.userAccountListener = responseListener
        this.activity = activity
        this.base64Request = base64Request
        this.checksum = checksum
        // A queued request is sent by processPendingQueue after a successful initiate_result, or
        // failed by failPendingQueue if initiate fails.
        if (initiateInProgress){
            pendingQueue?.add(Triple(activity, Pair(base64Request, checksum), responseListener))
        }else
            withServices { payments ->
                if (payments.isInitialised()) {
                    // The customer and keys sent to the repository are read from the decoded
                    // request, not passed in separately.
                    val authModel = base64Request.asAuthModel()
                    UpiPluginRepository.fetchSessionToken(
                        Customer(
                            authModel.customer.id,
                            Input.optional(authModel.customer.phone),
                            Input.optional(authModel.customer.email),
                            Input.optional(authModel.customer.meta)
                        ),
                        authModel.accountKey,
                        authModel.merchantKey,
                        base64Request,
                        checksum,
                        listener = object: ResponseListener<GetUpiPluginGetSessionTokenPayloadQuery.Data> {
                            override fun onEvent(response: Response<GetUpiPluginGetSessionTokenPayloadQuery.Data>) {
                                when(response){
                                    is Response.Error -> responseListener.onEvent(Response.Error(response.throwable))
                                    is Response.Loading -> responseListener.onEvent(Response.Loading)
                                    is Response.Complete -> {
                                        Analytics.track("dortarix_get_session_token", mapOf("requestId" to response.data.upiPluginAction.requestId))
                                        // The answer returns as a process_result with action
                                        // upiGetSessionToken. handleSessionToken then reports to
                                        // userAccountListener, the field set above, so a newer
                                        // call made in between takes the result.
                                        payments.process(activity, response.data.upiPluginAction.toSessionTokenRequest())
                                    }
                                }
                            }
                        }
                    )
                } else responseListener.onEvent(Response.Error(ErrorResult("FE005", "Upi Direct is not initiated")))
            }
    }

    fun onboardUser(
        activity: FragmentActivity,
        base64Request: String,
        checksum: String,
        responseListener: ResponseListener<OnboardUserResponse>
    ) {
        // These shared fields are what handleOnboard decodes again once the services answer.
        this.activity = activity
        this.base64Request = base64Request
        this.checksum = checksum
        this.onboardListener = responseListener
        withServices { payments ->
            if (payments.isInitialised()) {
                val authModel = base64Request.asAuthModel()
                UpiPluginRepository.onboardUser(
                    Customer(
                        authModel.customer.id,
                        Input.optional(authModel.customer.phone),
                        Input.optional(authModel.customer.email),
                        Input.optional(authModel.customer.meta)
                    ),
                    authModel.accountKey,
                    authModel.merchantKey,
                    base64Request,
                    checksum,
                    listener = object: ResponseListener<GetUpiPluginOnboardingPayloadQuery.Data>{
                        override fun onEvent(response: Response<GetUpiPluginOnboardingPayloadQuery.Data>) {
                            when(response){
                                is Response.Complete -> {
                                    Analytics.track("dortarix_onboard_user", mapOf("requestId" to response.data.upiPluginAction.requestId))
                                    // The reply arrives with action onboardingAndPay and goes to
                                    // handleOnboard while awaitingOnboarding is still set.
                                    payments.process(activity, response.data.upiPluginAction.toOnboardingRequest())
                                }
                                is Response.Error -> {
                                    // Cleared on failure so that a later onboardingAndPay result
                                    // is read as a payment.
                                    awaitingOnboarding = false
                                    responseListener.onEvent(Response.Error(response.throwable))
                                }
                                is Response.Loading -> {
                                    // Raised before the services are asked, because the onboarding
                                    // result carries the same action name as a payment result and
                                    // onEvent tells them apart only by this flag.
                                    awaitingOnboarding = true
                                    responseListener.onEvent(Response.Loading)
                                }
                            }
                        }
                    }
                )
            } else responseListener.onEvent(Response.Error(ErrorResult("FE005", "Upi Direct is not initiated")))
        }
    }

    fun createPayment(
        activity: FragmentActivity,
        base64Request: String,
        checksum: String,
        accountRefId: String,
        ifsc: String,
        bankName: String,
        bankCode: String,
        accountType: String,
        deviceFingerPrint: String,
        customerMobileNumber: String,
        bankAccountUniqueId: String,
        maskedAccountNumber: String,
        mpinLength: String,
        mpinSet: String,
        isPrimary: String,
        otpLength: String,
        atmPinLength: String,
        vpa: String,
        showStatusScreen: Boolean,
        responseListener: ResponseListener<PaymentResult>
    ) {
        this.activity = activity
        this.base64Request = base64Request
        this.checksum = checksum
        // handlePaymentResult reports to this listener after the server has verified the
        // transaction.
        this.paymentListener = responseListener
        withServices { payments ->
            if (payments.isInitialised()) {
                val authModel = base64Request.asAuthModel()
                // A missing order number is sent as an empty string, and both post-payment URLs
                // are null when the request has none. The bank fields go into BankAccountDetails
                // with vpa placed first.
                UpiPluginRepository.createOrder(
                    authModel.accountKey,
                    authModel.merchantKey,
                    authModel.orderNumber ?: "",
                    authModel.amount,
                    base64Request,
                    checksum,
                    authModel.postPaymentUrl?.success,
                    authModel.postPaymentUrl?.failure,
                    Customer(
                        authModel.customer.id,
                        Input.optional(authModel.customer.phone),
                        Input.optional(authModel.customer.email),
                        Input.optional(authModel.customer.meta)
                    ),
                    BankAccountDetails(
                        vpa,
                        accountRefId,
                        ifsc,
                        bankName,
                        bankCode,
                        accountType,
                        deviceFingerPrint,
                        customerMobileNumber,
                        bankAccountUniqueId,
                        maskedAccountNumber,
                        mpinLength,
                        mpinSet,
                        isPrimary,
                        otpLength,
                        atmPinLength
                    ),
                    object: ResponseListener<CreateUPIPluginOrderMutation.Data>{
                        override fun onEvent(response: Response<CreateUPIPluginOrderMutation.Data>) {
                            when(response){
                                is Response.Error -> responseListener.onEvent(Response.Error(response.throwable))
                                is Response.Loading ->  responseListener.onEvent(Response.Loading)
                                is Response.Complete -> {
                                    Analytics.track("dortarix_pay", mapOf("requestId" to response.data.createUPIPluginOrder.requestId))
                                    // Kept so handlePaymentResult can verify this order when the
                                    // services report. A later createPayment overwrites it.
                                    transactionRefNumber = response.data.createUPIPluginOrder.transactionRefNumber
                                    // showStatusScreen goes into the payment request. The result
                                    // comes back as onboardingAndPay and, with awaitingOnboarding
                                    // false, is handled by handlePaymentResult.
                                    payments.process(activity, response.data.createUPIPluginOrder.toPaymentRequest(showStatusScreen))
                                }
                            }
                        }
                    }
                )
            } else responseListener.onEvent(Response.Error(ErrorResult("FE005", "Upi Direct is not initiated")))
        }
    }

    fun manageProfile(
        activity: FragmentActivity,
        base64Request: String,
        checksum: String,
        responseListener: ResponseListener<Status>
    ) {
        this.activity = activity
        this.base64Request = base64Request
        this.checksum = checksum
        // handleManagement reports the parsed status to this listener when the management action
        // returns.
        this.manageListener = responseListener
        withServices { payments ->
            if (payments.isInitialised()) {
                val authModel = base64Request.asAuthModel()
                UpiPluginRepository.manageProfile(
                    Customer(
                        authModel.customer.id,
                        Input.optional(authModel.customer.phone),
                        Input.optional(authModel.customer.email),
                        Input.optional(authModel.customer.meta)
                    ),
                    authModel.accountKey,
                    authModel.merchantKey,
                    base64Request,
                    checksum,
                    listener = object: ResponseListener<GetUpiPluginProfileManagementPayloadQuery.Data>{
                        override fun onEvent(response: Response<GetUpiPluginProfileManagementPayloadQuery.Data>) {
                            when(response){
                                is Response.Error -> responseListener.onEvent(Response.Error(response.throwable))
                                is Response.Loading -> responseListener.onEvent(Response.Loading)
                                is Response.Complete -> {
                                    Analytics.track("dortarix_manage", mapOf("requestId" to response.data.upiPluginAction.requestId))
                                    // hyperServices() returns the same cached instance as payments
                                    // here.
                                    hyperServices()?.process(activity, response.data.upiPluginAction.toManageRequest())
                                }
                            }
                        }
                    }
                )
            } else responseListener.onEvent(Response.Error(ErrorResult("FE005", "Upi Direct is not initiated")))
        }
    }

    /**
     * Called from the session_expired event with the stored request and checksum. The keys are
     * decoded from the argument, while the request and checksum sent are read from the fields,
     * which hold the same values on that path. Repository errors and Loading are dropped.
     */
    fun refreshSession(base64Request: String, checksum: String) {
        withServices { payments ->
            if (payments.isInitialised()) {
                val authModel = base64Request.asAuthModel()
                UpiPluginRepository.updateAuth(
                    Customer(
                        authModel.customer.id,
                        Input.optional(authModel.customer.phone),
                        Input.optional(authModel.customer.email),
                        Input.optional(authModel.customer.meta)
                    ),
                    authModel.accountKey,
                    authModel.merchantKey,
                    this.base64Request,
                    this.checksum,
                    listener = object: ResponseListener<GetUpiPluginUpdateAuthPayloadQuery.Data>{
                        override fun onEvent(response: Response<GetUpiPluginUpdateAuthPayloadQuery.Data>) {
                            when(response){
                                is Response.Error -> {}
                                is Response.Loading -> {}
                                is Response.Complete -> activity?.let {
                                    // Processed only while an activity is still held; after reset,
                                    // activity is null and the refresh payload is discarded.
                                    hyperServices()?.process(it, response.data.upiPluginAction.toUpdateAuthRequest())
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Every callback from the services lands here, and the event name picks the branch. Any
     * exception, including getString failing on a missing event key, is printed and swallowed, so
     * no listener hears of it.
     */
    override fun onEvent(jsonObject: JSONObject, handler: DortarixResponseHandler?) {
        try {
            when (jsonObject.getString("event")) {
                "process_result" -> {
                    val payload = jsonObject.optJSONObject("payload")
                    // Payloads without an action are ignored, as are actions other than the three
                    // handled below.
                    if (payload?.has("action") == true){
                        when (payload.getString("action")) {
                            "upiGetSessionToken" -> handleSessionToken(jsonObject, payload)
                            "onboardingAndPay" -> {
                                if (awaitingOnboarding) {
                                    // Cleared before handling so that the next onboardingAndPay
                                    // result is treated as a payment.
                                    awaitingOnboarding = false
                                    handleOnboard(jsonObject, payload)
                                } else
                                    handlePaymentResult(jsonObject)
                            }
                            "management" -> handleManagement(jsonObject, payload)
                        }
                    }
                }
                "initiate_result" -> {
                    // Cleared first, so that processPendingQueue sends queued requests directly
                    // instead of queuing them again. Without a payload, the queue is left as it
                    // is.
                    initiateInProgress = false
                    jsonObject.optJSONObject("payload")?.let {
                        handleInitiateResult(jsonObject)
                        // The queued requests are replayed one at a time, each once the one
                        // before it has its answer.
                        processPendingQueue()
                    } ?: kotlin.run { initiateListener?.onEvent(Response.Error(ErrorResult.unknown())) }
                }
                "log_stream" -> {
                    val payload = jsonObject.optJSONObject("payload")
                    if (payload != null) {
                        // Log events are forwarded to analytics as a string; those without a
                        // payload are dropped.
                        Analytics.track("dortarix_log", mapOf("payload" to payload.toString()))
                    }
                }
                "session_expired" -> {
                    // Reuses the last stored request and checksum. If either is null, as after
                    // reset, nothing is refreshed.
                    val request = base64Request
                    val sum = checksum
                    if (request != null && sum != null)
                        refreshSession(request, sum)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes only the head of the queue. The wrapper listener given to getSessionToken becomes
     * userAccountListener, so when handleSessionToken answers, the original caller hears first and
     * then the next entry is polled. Example: with R1 and R2 queued, R1 is sent; its Complete or
     * Error reaches R1's listener and triggers R2; when R2 answers, the queue is empty and the
     * chain stops.
     */
    private fun processPendingQueue() {
        pendingQueue?.poll()?.let { triple ->
            val base64AndChecksum = triple.second
            // With the flag already cleared, this call sends at once; an FE005 error also counts
            // as an answer and moves the queue on.
            getSessionToken(triple.first, base64AndChecksum.first, base64AndChecksum.second, ResponseListener { response ->
                triple.third.onEvent(response)
                // Answered, so the shared listener and fields are free for the next one. Requests
                // queued behind a newer initiate wait for its result instead.
                if (response !is Response.Loading && !initiateInProgress) processPendingQueue()
            })
        }
    }

    /**
     * Each queued listener gets the same error, and then the queue is emptied so none of them is
     * replayed later.
     */
    private fun failPendingQueue(error: Throwable) {
        pendingQueue?.forEach { it.third.onEvent(Response.Error(error)) }
        pendingQueue?.removeAll { true }
    }

    private fun handleInitiateResult(jsonObject: JSONObject) {
        // Success means the result event has no true error flag; on failure, errorResult supplies
        // the code and message.
        if (jsonObject.isSuccess())
            initiateListener?.onEvent(Response.Complete(true))
        else {
            initiateListener?.onEvent(Response.Error(jsonObject.errorResult()))
            // The session token requests queued behind a failed initiate fail with it too.
            failPendingQueue(jsonObject.errorResult())
        }
    }

    /**
     * On success, the payload is parsed with Gson into the account list, and the health details
     * for its banks are fetched and merged in before userAccountListener hears Complete. If no
     * request is stored, nothing is reported at all.
     */
    private fun handleSessionToken(response: JSONObject, payload: JSONObject) {
        if (response.isSuccess()) {
            val userAccountResponse = Gson().fromJson(payload.toString(), UserAccountResponse::class.java)
            val authModel = base64Request?.asAuthModel()
            if (authModel != null){
                // Each account is identified by the first four characters of its IFSC, the bank
                // part of the code. An account without an IFSC is sent as an empty string.
                UpiPluginRepository.fetchInstruments(
                    authModel.merchantKey,
                    authModel.accountKey,
                    userAccountResponse.vpaAccounts.map { it.account.ifsc?.substring(0, 4) ?: "" },
                    Collections.emptyList(),
                    object : ResponseListener<GetUpiPluginHealthDetailsQuery.Data> {
                        override fun onEvent(response: Response<GetUpiPluginHealthDetailsQuery.Data>) {
                            when (response) {
                                is Response.Complete -> {
                                    // Details are matched to accounts by position and copied only
                                    // when the entry at that index names the same bank prefix.
                                    // Example: the account at index 0 with IFSC ABCD0001234 takes
                                    // the logo and health of entry 0 only if that entry's
                                    // instrument is ABCD.
                                    response.data.upiPluginInstrumentDetails?.let { healthDetails ->
                                        userAccountResponse.vpaAccounts.forEachIndexed { index, vpaAccount ->
                                            if (vpaAccount.account.ifsc?.substring(0, 4) == healthDetails[index].instrument
                                            ) {
                                                vpaAccount.account.bankLogoUrl = healthDetails[index].logo
                                                // The raw status passed to safeValueOf is null when
                                                // the entry has no health data.
                                                vpaAccount.account.healthStatus =
                                                    BankHealthStatus.safeValueOf(healthDetails[index].health?.status?.rawValue)
                                                vpaAccount.account.healthStatusMessage =
                                                    healthDetails[index].health?.message
                                            }
                                        }
                                    }
                                    // Sent whether or not any detail matched. A null detail list
                                    // leaves the accounts as parsed.
                                    userAccountListener?.onEvent(Response.Complete(userAccountResponse))
                                }
                                // Health details are optional; the accounts are delivered either way
                                is Response.Error -> userAccountListener?.onEvent(Response.Complete(userAccountResponse))
                                is Response.Loading -> { }
                            }
                        }
                    }
                )
            }
        } else userAccountListener?.onEvent(Response.Error(response.errorResult()))
    }

    /**
     * On success, the payload's status string is mapped through Status.safeValueOf, which receives
     * an empty string when the key is missing. On failure, the listener gets the error code and
     * message from the event.
     */
    private fun handleManagement(response: JSONObject, payload: JSONObject) {
        if (response.isSuccess()) manageListener?.run {
            val status = Status.safeValueOf(payload.optString("status"))
            onEvent(Response.Complete(status))
        } else manageListener?.onEvent(Response.Error(response.errorResult()))
    }

    /**
     * Does the same merge as handleSessionToken, but the accounts sit inside sessionTokenResponse
     * and the result goes to onboardListener. A failed health lookup still completes with the
     * response as parsed.
     */
    private fun handleOnboard(response: JSONObject, payload: JSONObject) {
        if (response.isSuccess()) {
            val onboardUserResponse = Gson().fromJson(payload.toString(), OnboardUserResponse::class.java)
            val authModel = base64Request?.asAuthModel()
            if (authModel != null) {
                UpiPluginRepository.fetchInstruments(
                    authModel.merchantKey,
                    authModel.accountKey,
                    onboardUserResponse.sessionTokenResponse.vpaAccounts.map {
                        // Bank prefix for each account, or empty when its IFSC is null.
                        it.account.ifsc?.substring(0, 4) ?: ""
                    },
                    Collections.emptyList()
                    , object : ResponseListener<GetUpiPluginHealthDetailsQuery.Data> {
                        override fun onEvent(response: Response<GetUpiPluginHealthDetailsQuery.Data>) {
                            when (response) {
                                is Response.Complete -> {
                                    response.data.upiPluginInstrumentDetails?.let { healthDetails ->
                                        onboardUserResponse.sessionTokenResponse.vpaAccounts.forEachIndexed { index, vpaAccount ->
                                            if (vpaAccount.account.ifsc?.substring(
                                                    0,
                                                    4
                                                ) == healthDetails[index].instrument
                                            ) {
                                                vpaAccount.account.bankLogoUrl = healthDetails[index].logo
                                                vpaAccount.account.healthStatus =
                                                    BankHealthStatus.safeValueOf(healthDetails[index].health?.status?.rawValue)
                                                vpaAccount.account.healthStatusMessage =
                                                    healthDetails[index].health?.message
                                            }
                                        }
                                    }
                                    // Delivered after the merge, whether or not any entry matched.
                                    onboardListener?.onEvent(Response.Complete(onboardUserResponse))
                                }
                                is Response.Error -> onboardListener?.onEvent(Response.Complete(onboardUserResponse))
                                is Response.Loading -> { }
                            }
                        }
                    }
                )
            }
        } else onboardListener?.onEvent(Response.Error(response.errorResult()))
    }

    /**
     * The success reported by the services is not passed on directly: the stored transaction
     * reference is verified with the repository, and paymentListener hears the server's
     * paymentResult. If the reference or the request is missing, nothing is reported.
     */
    private fun handlePaymentResult(response: JSONObject) {
        if (response.isSuccess()) {
            val authModel = base64Request?.asAuthModel()
            val refNumber = transactionRefNumber
            if (refNumber != null && authModel != null) {
                UpiPluginRepository.verifyTransaction(
                    authModel.accountKey,
                    authModel.merchantKey,
                    refNumber,
                    object: ResponseListener<VerifyAndUpdateTxnMutation.Data>{
                        override fun onEvent(response: Response<VerifyAndUpdateTxnMutation.Data>) {
                            when(response){
                                is Response.Error -> paymentListener?.onEvent(Response.Error(response.throwable))
                                is Response.Loading -> { }
                                is Response.Complete -> {
                                    // A verification without a paymentResult is reported as an
                                    // unknown error.
                                    response.data.verifyAndUpdateTxn.paymentResult?.run {
                                        paymentListener?.onEvent(Response.Complete(this.toPaymentResult()))
                                    } ?: kotlin.run { paymentListener?.onEvent(Response.Error(ErrorResult.unknown())) }
                                }
                            }
                        }
                    }
                )
            }
        } else
            paymentListener?.onEvent(Response.Error(response.errorResult()))
    }

    /**
     * optBoolean gives false for a missing key, so an event without an error field counts as a
     * success.
     */
    private fun JSONObject.isSuccess() = !optBoolean("error")

    /**
     * A missing code or message becomes an empty string through optString. On an event without a
     * true error flag, this gives the unknown error.
     */
    private fun JSONObject.errorResult() =
        if (optBoolean("error"))
            ErrorResult(optString("errorCode"), optString("errorMessage"))
        else ErrorResult.unknown()

    /**
     * Activity results are not used, and nothing is forwarded to the services from here.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * Returns false when there is no services instance, leaving back handling to the host.
     */
    @JvmStatic
    fun handleBackPressed(): Boolean = hyperServices()?.onBackPressed() ?: false

    @JvmStatic
    fun handlePermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the request code, permissions and results are forwarded; the activity argument is
        // not used.
        hyperServices()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @JvmStatic
    fun reset() {
        // Listeners are dropped, so events arriving after reset reach no caller.
        initiateListener = null
        userAccountListener = null
        paymentListener = null
        onboardListener = null
        manageListener = null
        // With base64Request null, later result handlers and session_expired find no request and
        // report nothing.
        base64Request = null
        activity = null
        // The flags and the queue start over, so later calls are sent, or queued behind a new
        // initiate, again. The checksum and transaction reference are not cleared here.
        initiateInProgress = false
        awaitingOnboarding = false
        // Queued requests are dropped without any event to their listeners.
        pendingQueue?.clear()
        // The services are terminated, but the cached instance is kept, so later calls reuse the
        // same object.
        hyperServices()?.terminate()
    }
}
