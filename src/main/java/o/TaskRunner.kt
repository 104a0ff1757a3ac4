package o

import io.reactivex.Observable
import retrofit2.Call

/** Runs the app's REST calls as streams. */
object TaskRunner {
    /** The call, made when subscribed, as one item (its body) or the call's failure. */
    @JvmStatic
    fun <T : Any> from(call: Call<T>): Observable<T> = call.toAsync().toObservable()
}
