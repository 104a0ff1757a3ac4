package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.SavedCardModel
import io.reactivex.android.schedulers.AndroidSchedulers

/** Fetches the customer's saved cards for the card-vault flow and reports them to a listener. */
object SavedCardsFetcher {
    @JvmStatic
    fun fetch(base64Request: String, checksum: String, listener: ResponseListener<List<SavedCardModel>>) {
        CardRepository.getSavedCards(base64Request, checksum)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { listener.onEvent(Response.Loading) }
            .subscribe({ listener.onEvent(Response.Complete(it)) }, { listener.onEvent(Response.Error(it)) })
    }
}
