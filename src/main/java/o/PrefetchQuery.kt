package o

import com.apollographql.apollo.api.Response
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

/**
 * A home query the prefetch runs (PrefetchFeature's queries, o.HomeDataLoader): fetched with a
 * cache policy, on a scheduler, into a data and an error callback. Nothing is sent until the
 * callbacks are given.
 */
class PrefetchQuery<D>(private val request: () -> Observable<Response<D>>) {

    /** [CachePolicy.Default]: the GraphQL repository's own request for the query. */
    fun fetch(policy: CachePolicy): Call<D> = when (policy) {
        CachePolicy.Default -> Call(Observable.defer { request() })
    }

    class Call<D>(private val source: Observable<Response<D>>) {
        /** The request runs on the scheduler. */
        operator fun invoke(scheduler: Scheduler): Call<D> = Call(source.subscribeOn(scheduler))

        /** Sends the request; each response goes to [onData], a failure to [onError]. */
        operator fun invoke(onData: (Response<D>) -> Unit, onError: (Throwable) -> Unit): Disposable =
            source.subscribe({ onData(it) }, { onError(it) })
    }
}
