package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import io.reactivex.android.schedulers.AndroidSchedulers

/** Saves a new card and pays with it: the listener gets Loading, then the bank's page URL or the error. */
class SaveCardRequest(
    private val base64Request: String,
    private val checksum: String,
    private val cardDetails: CardDetails,
    private val consentType: ConsentType
) {
    fun execute(listener: ResponseListener<String>) {
        listener.onEvent(Response.Loading)
        CardRepository.saveAndPayCard(base64Request, checksum, cardDetails, consentType)
            .map { it.url }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.onEvent(Response.Complete(it)) }, { listener.onEvent(Response.Error(it)) })
    }
}
