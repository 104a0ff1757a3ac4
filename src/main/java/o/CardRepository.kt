/*
 * Wraps a GraphQL payment service for saved-card operations: fetching the card list and one card's
 * detail, paying with a saved card, paying and saving a new card, saving, and deleting. Each
 * Observable method decodes the base64 request with asAuthModel and sends its merchant, account
 * and customer fields, plus the checksum and the raw base64, to the service. The listener
 * overloads subscribe on the IO scheduler and use deliverTo to report Loading, then Complete or
 * Error, on the main thread. saveAndPay and payWithSavedCard do not call the service; they start
 * CardWebViewActivity for a result instead.
 */
package o

import android.app.Activity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.apollographql.apollo.api.Input
import common.CardMapper
import payment.PaymentService
import com.alralin.cards.CardWebViewActivity
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardDetails
import com.alralin.commons.cards.SavedCardModel
import com.alralin.graphql.api.PayAndSaveCardMutation
import com.alralin.graphql.api.PayWithCardMutation
import com.alralin.graphql.api.SaveCardMutation
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.Customer
import shared.EligibilityRepository

object CardRepository {
    /**
     * Built on first access, so the client is created only when a card call first runs, and then
     * shared by every method.
     */
    private val graphQl: PaymentService by lazy { GraphQlClient.graphQlInterface() }

    @JvmStatic
    fun getSavedCards(
        base64: String,
        checksum: String
    ): Observable<List<SavedCardModel>> {
        // The same base64 string is decoded here for its fields and is also sent to the service
        // unchanged, next to the checksum.
        val authModel = base64.asAuthModel()
        // No scheduler is set here, so the caller picks one; the listener overload adds
        // Schedulers.io().
        return graphQl.getSavedCardsList(
            authModel.merchantKey,
            authModel.accountKey,
            authModel.customer.id,
            authModel.amount,
            base64,
            checksum
        )
            .doOnError { e ->
                CardAnalytics.INSTANCE.logFetchSavedCardsError(authModel, e.message)
            }
            .doOnNext { data ->
                val savedCards = CardMapper.toSavedCardModels(data.savedCards)
                // Logs the raw card count and how many mapped cards are available but have payment
                // disabled. For example, 5 raw cards with 2 such cards logs 5 and 2. The mapping
                // runs once here for logging and again in the map below.
                CardAnalytics.INSTANCE.logFetchSavedCardsSuccess(
                    authModel,
                    data.savedCards.size,
                    // cards that are available but have payment disabled
                    savedCards.count { it.isAvailable == true && it.health.disablePayment }
                )
            }
            .map { cards -> CardMapper.toSavedCardModels(cards.savedCards) }
    }

    @JvmStatic
    fun payWithCard(
        base64: String,
        checksum: String,
        cvv: String,
        cardToken: String,
        consentType: ConsentType
    ): Observable<PayWithCardMutation.PayWithCardToken> {
        // The Customer carries only the id; the other three fields are Input.optional(null),
        // whereas saveAndPayCard and saveCard use Input.absent().
        val base64Decoded = base64.asAuthModel()
        // A missing order number, or missing post-payment URLs, are sent as empty strings; this
        // call already subscribes on IO.
        return graphQl.payWithCard(
            base64Decoded.merchantKey,
            base64Decoded.accountKey,
            Customer(
                base64Decoded.customer.id,
                Input.optional(null),
                Input.optional(null),
                Input.optional(null)
            ),
            base64Decoded.orderNumber.orEmpty(),
            cardToken,
            base64Decoded.amount,
            cvv,
            checksum,
            base64,
            consentType,
            base64Decoded.postPaymentUrl?.success.orEmpty(),
            base64Decoded.postPaymentUrl?.failure.orEmpty()
        )
            .subscribeOn(Schedulers.io())
    }

    @JvmStatic
    fun getSavedCardDetail(
        base64: String,
        checksum: String,
        cardToken: String
    ): Observable<SavedCardDetails> {
        // The card token is sent to the service and also passed to CardMapper to build the result.
        val authModel = base64.asAuthModel()
        // No scheduler is set here; getSavedCardDetails adds Schedulers.io().
        return graphQl.getSavedCardDetail(
            authModel.merchantKey,
            authModel.accountKey,
            authModel.customer.id,
            cardToken,
            checksum,
            base64
        )
            .map { cardDetails ->
                CardMapper.toSavedCardDetails(cardToken, cardDetails)
            }
    }

    @JvmStatic
    fun saveAndPayCard(
        base64: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType
    ): Observable<PayAndSaveCardMutation.PayAndSaveCard> {
        // The arguments follow the service's parameter order, which differs from payWithCard: the
        // customer comes first and the merchant key comes late.
        val authModel = base64.asAuthModel()
        // The expiry is sent as year and month strings made with toString, so month 3 becomes "3"
        // and not "03".
        return graphQl.payAndSaveCard(
            Customer(
                authModel.customer.id,
                Input.absent(),
                Input.absent(),
                Input.absent()
            ),
            cardDetails.nameOnCard,
            authModel.orderNumber.orEmpty(),
            authModel.amount,
            cardDetails.cvv,
            checksum,
            base64,
            authModel.accountKey,
            authModel.merchantKey,
            cardDetails.cardNumber,
            cardDetails.nickName,
            CardExpiryInput(
                cardDetails.year.toString(),
                cardDetails.month.toString()
            ),
            consentType,
            authModel.postPaymentUrl?.success.orEmpty(),
            authModel.postPaymentUrl?.failure.orEmpty()
        )
            .subscribeOn(Schedulers.io())
    }

    @JvmStatic
    fun saveCard(
        base64Request: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType,
        countryCode: String?
    ): Observable<SaveCardMutation.Data> {
        // countryCode may be null and is passed through unchanged; the listener overload save
        // always passes null.
        val authModel = base64Request.asAuthModel()
        // This call already subscribes on IO, so save adds no scheduler of its own.
        return graphQl.saveCard(
            authModel.merchantKey,
            authModel.accountKey,
            cardDetails.cardNumber,
            cardDetails.nameOnCard,
            cardDetails.nickName,
            Customer(
                authModel.customer.id,
                Input.absent(),
                Input.absent(),
                Input.absent()
            ),
            CardExpiryInput(
                cardDetails.year.toString(),
                cardDetails.month.toString()
            ),
            checksum,
            base64Request,
            consentType,
            countryCode
        )
            .subscribeOn(Schedulers.io())
    }

    @JvmStatic
    fun deleteCard(
        base64Request: String,
        checksum: String,
        cardToken: String
    ): Observable<String> {
        // The analytics order is: selected when subscribed, then either the error or the success
        // event, each with the card token.
        val authModel = base64Request.asAuthModel()
        // The result is reduced to the response's message string.
        return graphQl.deleteCard(
            authModel.merchantKey,
            authModel.accountKey,
            authModel.customer.id,
            cardToken,
            checksum,
            base64Request
        )
            .doOnSubscribe { CardAnalytics.INSTANCE.logDeleteCardSelected(authModel, cardToken) }
            .doOnError { e ->
                CardAnalytics.INSTANCE.logDeleteCardError(authModel, cardToken, e.message)
            }
            .doOnNext { CardAnalytics.INSTANCE.logDeleteCardSuccess(authModel, cardToken) }
            .map { it.message }
    }

    /** Each listener call below gets Loading, then Complete or Error on the main thread. */
    private fun <T> Observable<T>.deliverTo(listener: ResponseListener<T>) {
        // Loading is sent at once on the caller's thread, before subscribing, so it always comes
        // before Complete or Error.
        listener.onEvent(Response.Loading)
        observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.onEvent(Response.Complete(it)) }, { listener.onEvent(Response.Error(it)) })
    }

    /**
     * Adds the IO scheduler that the Observable getSavedCards leaves unset.
     */
    fun getSavedCards(base64: String, checksum: String, listener: ResponseListener<List<SavedCardModel>>) =
        getSavedCards(base64, checksum).subscribeOn(Schedulers.io()).deliverTo(listener)

    /**
     * saveCard already subscribes on IO; the saved token is delivered, and a null token becomes an
     * empty string.
     */
    fun save(
        base64Request: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType,
        listener: ResponseListener<String>
    ) = saveCard(base64Request, checksum, cardDetails, consentType, null)
        .map { it.saveCard.token.orEmpty() }
        .deliverTo(listener)

    /** Opens the card web page that saves the card and pays with it; its result comes to [requestCode]. */
    fun saveAndPay(
        activity: Activity,
        requestCode: Int,
        base64encodedPayload: String,
        checksum: String,
        cardIssuer: String?,
        cardBrand: String?,
        cardDetails: CardDetails,
        consentType: ConsentType
    ) = activity.startActivityForResult(
        CardWebViewActivity.buildSaveCardIntent(
            activity, base64encodedPayload, checksum, cardIssuer, cardBrand, null, cardDetails, consentType
        ),
        requestCode
    )

    /** Opens the card web page that pays with a saved card and its CVV; its result comes to [requestCode]. */
    fun payWithSavedCard(
        activity: Activity,
        requestCode: Int,
        base64encodedPayload: String,
        checksum: String,
        cardIssuer: String?,
        cardBrand: String?,
        cardType: String?,
        cvv: String,
        cardToken: String,
        consentType: ConsentType
    ) = activity.startActivityForResult(
        CardWebViewActivity.buildAcsIntent(
            activity, base64encodedPayload, checksum, cardIssuer, cardBrand, cardType, cardToken, cvv, consentType
        ),
        requestCode
    )

    /**
     * Adds IO because getSavedCardDetail sets no scheduler.
     */
    fun getSavedCardDetails(
        base64Request: String,
        checksum: String,
        cardToken: String,
        listener: ResponseListener<SavedCardDetails>
    ) = getSavedCardDetail(base64Request, checksum, cardToken).subscribeOn(Schedulers.io()).deliverTo(listener)

    /**
     * The expiry strings are parsed with toInt, so "03" becomes 3, and a non-numeric value throws
     * NumberFormatException. A null name or nickname becomes an empty string.
     */
    fun getCardDetails(savedCardDetails: SavedCardDetails, cvv: String): CardDetails = CardDetails(
        savedCardDetails.cardNumber,
        cvv,
        savedCardDetails.cardExpiryMonth.toInt(),
        savedCardDetails.cardExpiryYear.toInt(),
        savedCardDetails.nameOnCard.orEmpty(),
        savedCardDetails.nickname.orEmpty()
    )

    /**
     * Complete always carries true; any failure reaches the listener only as Error.
     */
    fun delete(base64Request: String, checksum: String, cardToken: String, listener: ResponseListener<Boolean>) =
        deleteCard(base64Request, checksum, cardToken).subscribeOn(Schedulers.io()).map { true }.deliverTo(listener)

    /**
     * Delegates to EligibilityRepository with no scheduler or mapping added here.
     */
    fun binInfoFlow(
        base64Request: String,
        checksum: String,
        cardNumber: String,
        paymentFlow: BinDetailsPaymentFlow
    ): Observable<BinInfo> = EligibilityRepository.getEligibilityForBin(base64Request, checksum, cardNumber, paymentFlow)
}
