/*
 * Exposes card operations as one singleton: saving a card, fetching saved cards and token details,
 * verifying a token, looking up BIN eligibility, and opening the card web view activity. Most
 * operations take a request from CardApi, run it on the io scheduler and report back on the main
 * scheduler. The caller's listener gets Loading when the chain is subscribed, then either Complete
 * or Error. fetchBinInfo differs: it returns an unsubscribed AsyncRequest for the caller to run.
 * The two web view methods start the activity for a result, so the outcome returns to the caller
 * activity under the given requestCode.
 */
package core

import android.app.Activity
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
import com.alralin.graphql.api.CardBinEligibilityQuery
import com.alralin.graphql.api.SaveCardMutation

object CardManager {

    /**
     * Built on first use and then reused; only fetchBinInfo reads it, so the service is not
     * created for the other operations.
     */
    private val paymentServiceLazy = lazy { ServiceFactory.createPaymentService() }
    private val paymentService: PaymentService
        get() = paymentServiceLazy.value

    @JvmStatic
    fun saveCard(
        base64Request: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType,
        listener: ResponseListener<String>
    ) {
        // The last argument is passed as null. The start event and Loading both fire in
        // doOnSubscribe, before the request runs. On success the token from the mutation's
        // saveCard field is delivered. Errors reach the listener without a tracking event.
        CardApi.createSaveCardRequest(
            base64Request = base64Request,
            checksum = checksum,
            cardDetails = cardDetails,
            consentType = consentType,
            null
        )
            .subscribeOn(ioScheduler.get())
            .observeOn(mainScheduler.get())
            .doOnSubscribe { _ ->
                CardEventTracker.onSaveCardStarted(base64Request.asAuthModel())
                listener.onEvent(Response.Loading)
            }
            .subscribe({ data: SaveCardMutation.Data ->
                CardEventTracker.onSaveCardSucceeded(base64Request.asAuthModel())
                listener.onEvent(Response.Complete(data.saveCard.token))
            }, { t: Throwable -> listener.onEvent(Response.Error(t)) }
            )
    }

    @JvmStatic
    fun startCardWebView(
        activity: Activity,
        requestCode: Int,
        base64Request: String,
        checksum: String,
        checkoutPageVersion: String?,
        countryCode: String?,
        cardDetails: CardDetails,
        consentType: ConsentType
    ) {
        // The carrier is fixed to "others" for new-card entry, unlike startCardWebViewWithCvv,
        // which passes the caller's carrier, null included.
        activity.startActivityForResult(
            CardWebViewActivity.createIntent(
                context = activity,
                base64Request = base64Request,
                checksum = checksum,
                checkoutPageVersion = checkoutPageVersion,
                countryCode = countryCode,
                carrier = "others",
                cardDetails = cardDetails,
                consentType = consentType
            ),
            requestCode
        )
    }

    @JvmStatic
    fun getSavedCardDetails(
        base64Request: String,
        checksum: String,
        cardToken: String,
        listener: ResponseListener<SavedCardDetails>
    ) {
        // The details are delivered unchanged; toCardDetails can combine them with a CVV when a
        // full CardDetails is needed.
        CardApi.createCardTokenRequest(base64Request, checksum, cardToken)
            .subscribeOn(ioScheduler.get())
            .observeOn(mainScheduler.get())
            .doOnSubscribe { _ ->
                listener.onEvent(Response.Loading)
            }
            .subscribe({ details: SavedCardDetails -> listener.onEvent(Response.Complete(details)) },
                { t: Throwable -> listener.onEvent(Response.Error(t)) }
            )
    }

    @JvmStatic
    fun startCardWebViewWithCvv(
        activity: Activity,
        requestCode: Int,
        base64Request: String,
        checksum: String,
        checkoutPageVersion: String?,
        countryCode: String?,
        carrier: String?,
        cvv: String,
        cardToken: String,
        consentType: ConsentType
    ) {
        // Opens the saved-card variant, which sends the token and CVV in place of a full
        // CardDetails.
        activity.startActivityForResult(
            CardWebViewActivity.createSavedCardIntent(
                context = activity,
                base64Request = base64Request,
                checksum = checksum,
                checkoutPageVersion = checkoutPageVersion,
                countryCode = countryCode,
                carrier = carrier,
                cardToken = cardToken,
                cvv = cvv,
                consentType = consentType
            ),
            requestCode
        )
    }

    @JvmStatic
    fun fetchBinInfo(
        base64Request: String,
        checksum: String,
        cardBin: String,
        paymentFlow: BinDetailsPaymentFlow
    ): AsyncRequest<BinInfo?> {
        // The merchant and account keys sent with the query come from the auth model decoded out
        // of base64Request.
        val model = base64Request.asAuthModel()
        // No observeOn is applied, so subscribers receive the result on the io scheduler unless
        // they switch threads themselves.
        return paymentService.getCardBinEligibility(
            model.merchantKey,
            model.accountKey,
            cardBin,
            checksum,
            base64Request,
            paymentFlow
        )
            .subscribeOn(ioScheduler.get())
            .map { resp: CardBinEligibilityQuery.Data ->
                CardValidator.getBinInfo(resp.cardBinDetails)?.also {
                    // Runs only when getBinInfo yields a non-null BinInfo, so a lookup with no
                    // result records no fetch event.
                    CardEventTracker.onBinInfoFetched(base64Request.asAuthModel(), it)
                }
            }
    }

    @JvmStatic
    fun verifyCard(
        base64Request: String,
        checksum: String,
        cardToken: String,
        listener: ResponseListener<Boolean>
    ) {
        // The response body is ignored: any success becomes Complete(true), and failure is
        // reported as Error, never as Complete(false).
        CardApi.createVerifyRequest(base64Request, checksum, cardToken)
            .subscribeOn(ioScheduler.get())
            .observeOn(mainScheduler.get())
            .doOnSubscribe { _ ->
                listener.onEvent(Response.Loading)
            }
            .subscribe({ _ -> listener.onEvent(Response.Complete(true)) },
                { t -> listener.onEvent(Response.Error(t)) }
            )
    }

    @JvmStatic
    fun fetchSavedCards(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<List<SavedCardModel>>
    ) {
        // The list is passed through as received; an empty result still arrives as Complete with
        // an empty list.
        CardApi.createFetchCardsRequest(base64Request, checksum)
            .subscribeOn(ioScheduler.get())
            .observeOn(mainScheduler.get())
            .doOnSubscribe { _ -> listener.onEvent(Response.Loading) }
            .subscribe({ cards -> listener.onEvent(Response.Complete(cards)) },
                { t -> listener.onEvent(Response.Error(t)) }
            )
    }

    /**
     * Delegates to CardValidator to merge saved details with the CVV into CardDetails for saveCard
     * or startCardWebView.
     */
    @JvmStatic
    fun toCardDetails(savedCardDetails: SavedCardDetails, cvv: String): CardDetails =
        CardValidator.toCardDetails(savedCardDetails, cvv)
}
