/*
 * Fetches a URL for paying with a saved card by running PayWithCardRequest.payWithCard on the IO
 * scheduler and delivering its result on the Android main thread. The listener first gets
 * Response.Loading, then either Response.Complete with the URL or Response.Error. Each request's
 * subscription is kept in a shared holder, so dispose cancels every request still running.
 */
package o

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers as MainSchedulerProvider
import io.reactivex.disposables.CompositeDisposable as SubscriptionHolder
import o.AnalyticsParams.Companion as FetchTracker
import o.CardRepository as PayWithCardRequest
import o.PaymentAction as Disposer
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.ConsentType

class PayWithCardUrlFetcher(
    private val base64Request: String,
    private val checksum: String,
    private val cvv: String,
    private val cardToken: String,
    private val consentType: ConsentType
) : Disposer {

    private val subscriptions = SubscriptionHolder()

    fun fetchUrl(listener: ResponseListener<String>) {
        // Each call adds its own subscription, so overlapping calls each report to their own
        // listener.
        subscriptions.add(
            PayWithCardRequest.payWithCard(
                base64Request,
                checksum,
                cvv,
                cardToken,
                consentType
            )
                .subscribeOn(Schedulers.io())
                .observeOn(MainSchedulerProvider.mainThread())
                .doOnSubscribe {
                    // Runs when the chain is subscribed, before any result, so Loading always
                    // reaches the listener first.
                    FetchTracker.trackFetchAcsUrlSuccess(base64Request.asAuthModel())
                    listener.onEvent(Response.Loading)
                }
                .subscribe(
                    {
                        listener.onEvent(Response.Complete(it.url))
                    }, {
                        listener.onEvent(Response.Error(it))
                    }
                )
        )
    }

    override fun dispose() {
        // After disposal, the holder disposes any later-added subscription at once, so fetchUrl
        // then delivers no result.
        subscriptions.dispose()
    }
}
