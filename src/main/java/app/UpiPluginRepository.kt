/*
 * Turns each UPI plugin action into one call on the GraphQL payment service and hands the
 * resulting Observable to deliverTo, where threading and listener reporting happen. Callers get no
 * return value and no Disposable; every result arrives through the ResponseListener they pass in.
 * The only shared state is the service, which is built on first use and reused by every later
 * call.
 */
package app

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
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
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.GraphQlClient
import payment.PaymentService

/**
 * The UPI direct plugin calls on the SDK's GraphQL service: each runs on the io scheduler and
 * reports Loading, then Complete with the response data or Error, on the main thread. The request
 * and its checksum go out as the query's session and device info.
 */
object UpiPluginRepository {
    /**
     * by lazy defers graphQlInterface() to the first call, and Kotlin's default synchronized mode
     * builds it once even when two threads race.
     */
    private val paymentService: PaymentService by lazy { GraphQlClient.graphQlInterface() }

    fun initiate(
        customer: Customer,
        accountKey: String,
        merchantKey: String,
        listener: ResponseListener<GetUpiPluginInitiatePayloadQuery.Data>
    ) {
        // Input.absent() leaves the query's last optional argument out of the request rather than
        // sending it as null.
        paymentService.getUpiPluginInitiatePayload(customer, accountKey, merchantKey, Input.absent()).deliverTo(listener)
    }

    fun fetchSessionToken(
        customer: Customer,
        accountKey: String,
        merchantKey: String,
        base64Request: String,
        checksum: String,
        listener: ResponseListener<GetUpiPluginGetSessionTokenPayloadQuery.Data>
    ) {
        // base64Request and checksum are passed through unchanged; this object neither encodes nor
        // checks them.
        paymentService.getUpiPluginSessionTokenPayload(customer, accountKey, merchantKey, base64Request, checksum, Input.absent())
            .deliverTo(listener)
    }

    fun onboardUser(
        customer: Customer,
        accountKey: String,
        merchantKey: String,
        base64Request: String,
        checksum: String,
        listener: ResponseListener<GetUpiPluginOnboardingPayloadQuery.Data>
    ) {
        paymentService.getUpiPluginOnboardingPayload(customer, accountKey, merchantKey, base64Request, checksum, Input.absent())
            .deliverTo(listener)
    }

    fun manageProfile(
        customer: Customer,
        accountKey: String,
        merchantKey: String,
        base64Request: String,
        checksum: String,
        listener: ResponseListener<GetUpiPluginProfileManagementPayloadQuery.Data>
    ) {
        paymentService.getUpiPluginProfileManagementPayload(customer, accountKey, merchantKey, base64Request, checksum, Input.absent())
            .deliverTo(listener)
    }

    fun updateAuth(
        customer: Customer,
        accountKey: String,
        merchantKey: String,
        base64Request: String?,
        checksum: String?,
        listener: ResponseListener<GetUpiPluginUpdateAuthPayloadQuery.Data>
    ) {
        // Unlike the other actions, base64Request and checksum may be null here and are handed to
        // the service as they are.
        paymentService.getUpiPluginUpdateAuthPayload(customer, accountKey, merchantKey, base64Request, checksum, Input.absent())
            .deliverTo(listener)
    }

    /** Missing payment URLs are sent as empty strings. */
    fun createOrder(
        accountKey: String,
        merchantKey: String,
        orderNumber: String,
        amount: Double,
        base64Request: String,
        checksum: String,
        successUrl: String?,
        failureUrl: String?,
        customer: Customer,
        bankAccountDetails: BankAccountDetails,
        listener: ResponseListener<CreateUPIPluginOrderMutation.Data>
    ) {
        // Arguments go positionally in the service's order, and accountKey and merchantKey are
        // both Strings. Swapping them would still compile but would send them swapped. A null
        // successUrl goes out as "".
        paymentService.createUpiPluginOrder(
            accountKey, merchantKey, orderNumber, amount, base64Request, checksum,
            successUrl ?: "", failureUrl ?: "", customer, bankAccountDetails
        ).deliverTo(listener)
    }

    fun fetchInstruments(
        merchantKey: String,
        accountKey: String,
        bankList: List<String>,
        pspList: List<String>,
        listener: ResponseListener<GetUpiPluginHealthDetailsQuery.Data>
    ) {
        // Here merchantKey comes before accountKey, the reverse of the other methods, and is
        // passed on in that same order. Both lists are sent as given, even when empty.
        paymentService.getUpiPluginHealthDetails(merchantKey, accountKey, bankList, pspList).deliverTo(listener)
    }

    fun verifyTransaction(
        accountKey: String,
        merchantKey: String,
        transactionRefNumber: String,
        listener: ResponseListener<VerifyAndUpdateTxnMutation.Data>
    ) {
        // Only the reference number identifies the transaction; the last argument is plain null
        // rather than Input.absent().
        paymentService.verifyAndUpdateTxn(accountKey, merchantKey, transactionRefNumber, null).deliverTo(listener)
    }

    /**
     * Subscribes at once and drops the Disposable, so a started call can't be cancelled from here
     * and runs until its Observable ends. Each emitted value becomes its own Complete event.
     */
    private fun <T : Any> Observable<T>.deliverTo(listener: ResponseListener<T>) {
        // doOnSubscribe sits after observeOn, but it still runs on the thread that calls
        // subscribe, because subscription travels upstream and observeOn does not move it. So
        // Loading reaches the listener on the caller's thread before subscribeOn moves the work to
        // io.
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { listener.onEvent(Response.Loading) }
            .subscribe({ listener.onEvent(Response.Complete(it)) }, { listener.onEvent(Response.Error(it)) })
    }
}
