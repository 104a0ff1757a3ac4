package o

import com.app.dream11.core.service.HttpInterface
import com.app.dream11.model.APICategoryResponse
import io.reactivex.Observable

/**
 * Use as a map step where each upstream item triggers a fetch.
 */
internal class HttpInterfaceMapper(@JvmField val api: HttpInterface) : io.reactivex.functions.Function<Any, Observable<APICategoryResponse>> {

    // The upstream value is ignored; only the stored api is used.
    public override fun apply(value: Any): Observable<APICategoryResponse> = HttpRequests.fetch(api)
}
