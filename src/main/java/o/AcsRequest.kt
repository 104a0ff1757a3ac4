package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.ConsentType
import io.reactivex.android.schedulers.AndroidSchedulers

/** Pays with a saved card and its CVV: the listener gets Loading, then the bank's (ACS) page URL or the error. */
class AcsRequest(
    private val base64Request: String,
    private val checksum: String,
    private val cvv: String,
    private val cardToken: String,
    private val consentType: ConsentType
) {
    fun execute(listener: ResponseListener<String>) {
        listener.onEvent(Response.Loading)
        CardRepository.payWithCard(base64Request, checksum, cvv, cardToken, consentType)
            .map { it.url }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.onEvent(Response.Complete(it)) }, { listener.onEvent(Response.Error(it)) })
    }
}
