/*
 * Bridges a Retrofit callback to an RxJava emitter: a failure emits a mapped error, and a response
 * emits its body, or a response error when the body is null.
 */
package o

import io.reactivex.ObservableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCallback<T>(private val emitter: ObservableEmitter<T>) : Callback<T> {
    override fun onFailure(call: Call<T>, t: Throwable) {
        emitter.onError(ErrorMapper.getInstance().map(t))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        response.body()?.let { emitter.onNext(it) } ?: emitter.onError(ResponseErrors.fromResponse(response))
        emitter.onComplete()
    }
}
