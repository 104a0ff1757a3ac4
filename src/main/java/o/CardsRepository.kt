/*
 * Each public function builds the arguments for exactly one call on the payment service and passes
 * the resulting Observable to deliverTo, which subscribes and forwards the outcome to the
 * listener. The two order functions read the order number, amount, account and merchant keys,
 * callback urls and customer id from the auth model of base64String. The raw base64String and the
 * checksum are also sent alongside those values. The only shared state is the service, which is
 * created once.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.graphql.api.CreateDortarixForNewCardOrderMutation
import com.alralin.graphql.api.CreateDortarixForSavedCardOrderMutation
import com.alralin.graphql.api.GetDortarixForCardsInitiatePayloadQuery
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import payment.PaymentService

/**
 * The card-vault (DortaRix) payment calls on the SDK's GraphQL service: each runs on the io
 * scheduler and reports Loading, then Complete with the response data or Error, on the main thread.
 */
object CardsRepository {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create and share a
     * single service instance.
     */
    private val paymentService: PaymentService by lazy { GraphQlClient.graphQlInterface() }

    fun fetchInitiatePayload(
        customer: String,
        accountKey: String,
        merchantKey: String,
        listener: ResponseListener<GetDortarixForCardsInitiatePayloadQuery.Data>
    ) {
        // The customer string is sent as the id of a Customer whose other fields are absent.
        paymentService.getDortarixCardsInitiatePayload(customerOf(customer), accountKey, merchantKey)
            .deliverTo(listener)
    }

    fun createNewCardOrder(
        base64String: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType,
        listener: ResponseListener<CreateDortarixForNewCardOrderMutation.Data>
    ) {
        // The auth model supplies every order field except the card data, the checksum and the
        // consent.
        val authModel = base64String.asAuthModel()
        // A null order number is sent as an empty string. A missing postPaymentUrl sends both
        // callback urls as explicit nulls, and the third callback field is left absent. Year comes
        // before month in the expiry input.
        paymentService.createDortarixNewCardOrder(
            authModel.orderNumber.orEmpty(),
            authModel.amount,
            checksum,
            base64String,
            authModel.accountKey,
            authModel.merchantKey,
            PaymentCallbackInput(
                Input.fromNullable(authModel.postPaymentUrl?.failure),
                Input.fromNullable(authModel.postPaymentUrl?.success),
                Input.absent()
            ),
            customerOf(authModel.customer.id),
            cardDetails.cardNumber,
            CardExpiryInput(cardDetails.year.toString(), cardDetails.month.toString()),
            cardDetails.nameOnCard,
            null,
            consentType,
            cardDetails.cvv
        ).deliverTo(listener)
    }

    /**
     * The order mutation has no field for saveCard; whether the card is kept follows consentType.
     */
    fun createSavedCardOrder(
        base64String: String,
        checksum: String,
        cardToken: String,
        cvv: String,
        consentType: ConsentType,
        saveCard: Boolean,
        listener: ResponseListener<CreateDortarixForSavedCardOrderMutation.Data>
    ) {
        val authModel = base64String.asAuthModel()
        // Card token and cvv are sent exactly as given, with no null or emptiness check.
        paymentService.createDortarixSavedCardOrder(
            authModel.orderNumber.orEmpty(),
            authModel.amount,
            checksum,
            base64String,
            authModel.accountKey,
            authModel.merchantKey,
            PaymentCallbackInput(
                Input.fromNullable(authModel.postPaymentUrl?.failure),
                Input.fromNullable(authModel.postPaymentUrl?.success),
                Input.absent()
            ),
            customerOf(authModel.customer.id),
            cardToken,
            cvv,
            null,
            consentType
        ).deliverTo(listener)
    }

    fun verifyTransaction(
        accountKey: String,
        merchantKey: String,
        transactionRefNumber: String,
        listener: ResponseListener<VerifyAndUpdateTxnMutation.Data>
    ) {
        // The fourth argument is always sent as null.
        paymentService.verifyAndUpdateTxn(accountKey, merchantKey, transactionRefNumber, null)
            .deliverTo(listener)
    }

    private fun customerOf(id: String) = Customer(id, Input.absent(), Input.absent(), Input.absent())

    private fun <T : Any> Observable<T>.deliverTo(listener: ResponseListener<T>) {
        // Loading is sent synchronously during subscribe, on the calling thread, before the
        // request starts on io. After that, each emitted item becomes a Complete and any error
        // becomes a single Error, both delivered on the main thread.
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { listener.onEvent(Response.Loading) }
            .subscribe({ listener.onEvent(Response.Complete(it)) }, { listener.onEvent(Response.Error(it)) })
    }
}
