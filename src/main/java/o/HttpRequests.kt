package o

import com.app.dream11.core.service.HttpInterface
import com.app.dream11.model.APICategoryResponse
import io.reactivex.Observable

/** The REST calls that a stream step makes with the app's [HttpInterface]. */
internal object HttpRequests {
    /** Fetches the API cache configuration, as the API cache's refresh does (common/ApiCache). */
    fun fetch(api: HttpInterface): Observable<APICategoryResponse> =
        Observable.fromCallable { api.getAPICacheConfiguration().execute().body()!! }
}
