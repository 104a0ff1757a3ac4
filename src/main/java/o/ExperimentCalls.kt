package o

import android.os.Handler
import android.os.Looper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import shared.Device
import shared.PreferenceStore
import retrofit2.Call
import retrofit2.HttpException

/*
 * What o.ExperimentRepository asks of the device, the main thread and its REST call.
 */

/** Runs a fetch's setup off the main thread: subscribe's block runs on an I/O thread. */
fun Device.fetchCallbackExecutor(): Completable = Completable.complete().observeOn(Schedulers.io())

/** The device's settings store, read when the returned function is called. */
fun Device.preferences(): () -> PreferenceStore? = { getPreferences().get() }

/** Runs the block on the main thread, after the calls already queued there. */
fun fetchOnMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

/**
 * The call as a Single: made when subscribed; a successful response gives its body, any other
 * response fails with an HttpException (an empty body fails too).
 */
fun <T : Any> Call<T>.toAsync(): Single<T> = Single.fromCallable {
    val response = execute()
    if (!response.isSuccessful) {
        throw HttpException(response)
    }
    response.body() ?: throw HttpException(response)
}
